package com.calleza.aichat;

/**
 * Mipmap ids use type byte 0x0d; ic_launcher is entry 0x0000.
 */
public final class R$mipmap {
  public static final int ic_launcher = 0x7f0d0000;

  public static final int ic_launcher_round = 0x7f0d0001;

  private R$mipmap() {}
}
