package com.calleza.aichat;

/**
 * Layout ids use type byte 0x0b; activity_about 0x7f0b001c is entry 0x001c. Like every id here,
 * these are inlined at compile time and can change when layouts are added.
 */
public final class R$layout {
  public static final int activity_about = 0x7f0b001c;

  public static final int activity_docx = 0x7f0b001d;

  public static final int activity_down_load_history = 0x7f0b001e;

  public static final int activity_first = 0x7f0b001f;

  public static final int activity_login = 0x7f0b0020;

  public static final int activity_main = 0x7f0b0021;

  public static final int activity_setting = 0x7f0b0022;

  public static final int activity_vip = 0x7f0b0023;

  public static final int activity_web = 0x7f0b0024;

  public static final int activity_writing = 0x7f0b0025;

  public static final int dialog_create_fail = 0x7f0b0037;

  public static final int dialog_docx = 0x7f0b0038;

  public static final int dialog_loading = 0x7f0b0039;

  public static final int dialog_privacy = 0x7f0b003a;

  public static final int dialog_pro_loading = 0x7f0b003b;

  public static final int dialog_vip = 0x7f0b003c;

  /**
   * '_' (0x5f) sorts before 'd' (0x64), so dialog_vip (0x3c) precedes dialogdoublefunction (0x3d).
   */
  public static final int dialogdoublefunction = 0x7f0b003d;

  public static final int fragment_home = 0x7f0b003e;

  public static final int fragment_my = 0x7f0b003f;

  public static final int fragment_tool = 0x7f0b0040;

  public static final int fragment_writing = 0x7f0b0041;

  public static final int include_base_title = 0x7f0b0042;

  public static final int item_barrage = 0x7f0b0043;

  public static final int item_history = 0x7f0b0044;

  public static final int item_home_chat = 0x7f0b0045;

  public static final int item_my = 0x7f0b0046;

  public static final int simple_pager_title_layout = 0x7f0b0086;

  private R$layout() {}
}
