package com.calleza.aichat;

/**
 * String ids use type byte 0x10 and hold references, not text. Resolve them through a Context or
 * Resources to get the words.
 */
public final class R$string {
  public static final int app_name = 0x7f10001b;

  public static final int first_fragment_label = 0x7f100028;

  public static final int hello_blank_fragment = 0x7f100029;

  public static final int hello_first_fragment = 0x7f10002a;

  public static final int hello_second_fragment = 0x7f10002b;

  public static final int next = 0x7f100066;

  public static final int previous = 0x7f10006c;

  public static final int second_fragment_label = 0x7f10006e;

  public static final int title_activity_down_load_history = 0x7f100081;

  private R$string() {}
}
