package com.calleza.aichat;

/**
 * Color ids use type byte 0x05, so white 0x7f0500d7 is entry 0x00d7 of that type.
 */
public final class R$color {
  public static final int appColor = 0x7f05001d;

  public static final int backColor = 0x7f05001e;

  public static final int black = 0x7f050023;

  public static final int purple_200 = 0x7f0500c1;

  public static final int purple_500 = 0x7f0500c2;

  public static final int purple_700 = 0x7f0500c3;

  public static final int teal_200 = 0x7f0500d1;

  public static final int teal_700 = 0x7f0500d2;

  public static final int white = 0x7f0500d7;

  private R$color() {}
}
