package com.calleza.aichat;

/**
 * Animation ids use type byte 0x01: 0x7f01001e is package 0x7f, type 0x01, entry 0x001e.
 */
public final class R$anim {
  public static final int flow_scale_in = 0x7f01001e;

  public static final int flow_scale_out = 0x7f01001f;

  public static final int layout_anim = 0x7f010021;

  public static final int layout_main_item_topbottom = 0x7f010022;

  public static final int scale_in = 0x7f010026;

  public static final int scale_out = 0x7f010027;

  private R$anim() {}
}
