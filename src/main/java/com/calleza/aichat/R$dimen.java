package com.calleza.aichat;

/**
 * Dimension ids use type byte 0x06; fab_margin is entry 0x0090.
 */
public final class R$dimen {
  public static final int fab_margin = 0x7f060090;

  private R$dimen() {}
}
