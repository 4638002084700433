package com.calleza.aichat;

/**
 * Style ids use type byte 0x11. Uppercase names sort before lowercase ones, so the Circle and
 * Theme styles come before dialog_anim.
 */
public final class R$style {
  public static final int CircleStyle50 = 0x7f1100e8;

  /**
   * Digits compare as characters: CircleStyle50 precedes CircleStyle8 because '5' sorts before
   * '8'.
   */
  public static final int CircleStyle8 = 0x7f1100e9;

  public static final int CircleStyleRTLT16 = 0x7f1100ea;

  public static final int Theme_AiWisdomListen = 0x7f11018f;

  public static final int Theme_AiWisdomListen_AppBarOverlay = 0x7f110190;

  public static final int Theme_AiWisdomListen_NoActionBar = 0x7f110191;

  public static final int Theme_AiWisdomListen_PopupOverlay = 0x7f110192;

  public static final int dialog_anim = 0x7f1102df;

  public static final int dialog_style = 0x7f1102e0;

  public static final int vemultitrack_rename_anim = 0x7f1102e1;

  private R$style() {}
}
