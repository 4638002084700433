package com.calleza.aichat;

/**
 * Each id packs package 0x7f, type byte 0x07 and a 16-bit entry index. Example: animated
 * 0x7f070056 is entry 0x0056. These are static final compile-time constants, so Java inlines them
 * into every class that reads them. Code built against an older copy keeps the old numbers until
 * it is recompiled. Ids rise in the lexical order of the names, so adding a drawable can renumber
 * every later one. Never store these numbers in preferences, files or server data.
 */
public final class R$drawable {
  public static final int animated = 0x7f070056;

  public static final int bg_loading = 0x7f070059;

  public static final int bg_login_bt_jg = 0x7f07005a;

  public static final int ic_back_title = 0x7f070068;

  public static final int ic_launcher_background = 0x7f07006c;

  public static final int ic_launcher_foreground = 0x7f07006d;

  public static final int ic_vip_back = 0x7f070073;

  public static final int icon_about = 0x7f070074;

  public static final int icon_about_us = 0x7f070075;

  public static final int icon_back = 0x7f070076;

  public static final int icon_cache = 0x7f070077;

  public static final int icon_checkbox_def = 0x7f070078;

  public static final int icon_checkbox_sel = 0x7f070079;

  public static final int icon_countdown = 0x7f07007a;

  public static final int icon_cz_1 = 0x7f07007b;

  /**
   * Lexical order puts icon_cz_10 between icon_cz_1 and icon_cz_2, so its id 0x7f07007c sits
   * between theirs. Do not assume numbered names map to consecutive ids.
   */
  public static final int icon_cz_10 = 0x7f07007c;

  public static final int icon_cz_2 = 0x7f07007d;

  public static final int icon_cz_3 = 0x7f07007e;

  public static final int icon_cz_4 = 0x7f07007f;

  public static final int icon_cz_5 = 0x7f070080;

  public static final int icon_cz_6 = 0x7f070081;

  public static final int icon_cz_7 = 0x7f070082;

  public static final int icon_cz_8 = 0x7f070083;

  public static final int icon_cz_9 = 0x7f070084;

  public static final int icon_dialog_cancel = 0x7f070085;

  public static final int icon_download = 0x7f070086;

  public static final int icon_email = 0x7f070087;

  public static final int icon_glide_defualt_img = 0x7f070088;

  public static final int icon_goto = 0x7f070089;

  public static final int icon_logout = 0x7f07008a;

  public static final int icon_message_loading = 0x7f07008b;

  public static final int icon_more = 0x7f07008c;

  public static final int icon_my__settings = 0x7f07008d;

  public static final int icon_my_feedback = 0x7f07008e;

  public static final int icon_my_service = 0x7f07008f;

  public static final int icon_my_share = 0x7f070090;

  public static final int icon_my_vip = 0x7f070091;

  public static final int icon_my_vip_main1 = 0x7f070092;

  public static final int icon_my_vip_main2 = 0x7f070093;

  public static final int icon_my_vip_main3 = 0x7f070094;

  public static final int icon_my_vip_main4 = 0x7f070095;

  public static final int icon_my_write = 0x7f070096;

  public static final int icon_phonenumber = 0x7f070097;

  public static final int icon_popup_ad = 0x7f070098;

  public static final int icon_pri_select = 0x7f070099;

  public static final int icon_pri_unselect = 0x7f07009a;

  public static final int icon_privacy_agreement = 0x7f07009b;

  public static final int icon_qq = 0x7f07009c;

  public static final int icon_send = 0x7f07009d;

  public static final int icon_tab_home_def = 0x7f07009e;

  public static final int icon_tab_home_sel = 0x7f07009f;

  public static final int icon_tab_material_def = 0x7f0700a0;

  public static final int icon_tab_my_def = 0x7f0700a1;

  public static final int icon_tab_my_sel = 0x7f0700a2;

  public static final int icon_tab_tool_def = 0x7f0700a3;

  public static final int icon_tab_tool_sel = 0x7f0700a4;

  public static final int icon_tab_write_def = 0x7f0700a5;

  public static final int icon_tab_write_sel = 0x7f0700a6;

  public static final int icon_text = 0x7f0700a7;

  public static final int icon_upgrade = 0x7f0700a8;

  public static final int icon_user_agreement = 0x7f0700a9;

  public static final int icon_verify = 0x7f0700aa;

  public static final int icon_vip_ali = 0x7f0700ab;

  public static final int icon_vip_label_del = 0x7f0700ac;

  public static final int icon_vip_label_sel = 0x7f0700ad;

  public static final int icon_vip_wx = 0x7f0700ae;

  public static final int icon_wechat = 0x7f0700af;

  public static final int icon_wechat_white = 0x7f0700b0;

  public static final int img_avator = 0x7f0700b1;

  public static final int img_bg = 0x7f0700b2;

  public static final int img_logo_first = 0x7f0700b3;

  public static final int img_main_title = 0x7f0700b4;

  public static final int img_my_avator = 0x7f0700b5;

  public static final int img_placeholder_order_notdata = 0x7f0700b6;

  public static final int img_popup_1 = 0x7f0700b7;

  public static final int img_popup_background = 0x7f0700b8;

  public static final int img_popup_bg = 0x7f0700b9;

  public static final int img_popup_btn = 0x7f0700ba;

  public static final int img_popup_tips = 0x7f0700bb;

  public static final int img_tag_aixiaozhi = 0x7f0700bc;

  public static final int img_tag_svip = 0x7f0700bd;

  public static final int img_title = 0x7f0700be;

  public static final int img_vip_bg = 0x7f0700bf;

  public static final int img_vip_icon = 0x7f0700c0;

  /**
   * The private constructor blocks instantiation; only the static fields are meant to be used.
   */
  private R$drawable() {}
}
