package com.calleza.aichat;

/**
 * View ids use type byte 0x08 and follow the same packing: about_app_image 0x7f080013 is entry
 * 0x0013. The fields are final constants, so they can serve as switch case labels within this
 * module. Their values shift whenever ids are added or removed in resources. Look up a view by the
 * field, never by its raw number, and do not persist the number.
 */
public final class R$id {
  public static final int about_app_image = 0x7f080013;

  public static final int danmuBackground = 0x7f080092;

  public static final int dialog_double_end = 0x7f0800a3;

  public static final int dialog_double_sure = 0x7f0800a4;

  public static final int dialog_downLoad_file_title = 0x7f0800a5;

  public static final int dialog_downLoad_file_title1 = 0x7f0800a6;

  public static final int dialog_downLoad_file_title2 = 0x7f0800a7;

  public static final int dialog_fail_img = 0x7f0800a8;

  public static final int dialog_fail_title = 0x7f0800a9;

  public static final int dialog_fail_title2 = 0x7f0800aa;

  public static final int dialog_loading_gif = 0x7f0800ab;

  public static final int doc_title = 0x7f0800b2;

  public static final int docx_bottom = 0x7f0800b3;

  public static final int home_recyclerview = 0x7f0800ef;

  public static final int home_title = 0x7f0800f0;

  public static final int homoedata_notData_img = 0x7f0800f1;

  public static final int image_first_view = 0x7f0800fc;

  public static final int include_back = 0x7f0800fe;

  public static final int include_view = 0x7f0800ff;

  public static final int item_chart_ai_img = 0x7f080109;

  public static final int item_chart_ai_loading = 0x7f08010a;

  public static final int item_chart_user_loading = 0x7f08010b;

  public static final int item_edittext = 0x7f08010c;

  public static final int item_history_name = 0x7f08010d;

  public static final int item_history_time = 0x7f08010e;

  public static final int item_history_title = 0x7f08010f;

  /**
   * Uppercase 'A' (0x41) sorts before '_' (0x5f). So item_myAdapter_arrows (0x110) comes just
   * before item_my_img1 (0x111), even though the shorter prefix might seem to come first.
   */
  public static final int item_myAdapter_arrows = 0x7f080110;

  public static final int item_my_img1 = 0x7f080111;

  public static final int iv_cancel = 0x7f080113;

  public static final int loading = 0x7f080131;

  public static final int login_img = 0x7f080133;

  public static final int login_logo = 0x7f080134;

  public static final int login_sms_bt = 0x7f080135;

  public static final int login_sms_bt_fast = 0x7f080136;

  public static final int login_sms_code_edit = 0x7f080137;

  public static final int login_sms_phone_edit = 0x7f080138;

  public static final int login_sms_phone_image = 0x7f080139;

  public static final int login_text = 0x7f08013a;

  public static final int login_wx_l = 0x7f08013b;

  public static final int main_magic = 0x7f08013e;

  public static final int main_viewpager = 0x7f08013f;

  public static final int more_change_select = 0x7f080179;

  public static final int my_fragment_img = 0x7f080195;

  public static final int my_fragment_title = 0x7f080196;

  public static final int my_image_title = 0x7f080197;

  public static final int my_name_vipIcon = 0x7f080198;

  public static final int setting_icon_about = 0x7f080208;

  public static final int setting_icon_cache = 0x7f080209;

  public static final int setting_icon_exit = 0x7f08020a;

  public static final int setting_icon_pri = 0x7f08020b;

  public static final int setting_icon_user = 0x7f08020c;

  public static final int setting_icon_version = 0x7f08020d;

  public static final int share_email = 0x7f08020e;

  public static final int share_more = 0x7f08020f;

  public static final int share_qq = 0x7f080210;

  public static final int share_wx = 0x7f080211;

  public static final int sms_login_view = 0x7f080219;

  public static final int statusbarutil_fake_status_bar_view = 0x7f080239;

  public static final int statusbarutil_translucent_view = 0x7f08023a;

  public static final int title_img = 0x7f08026d;

  public static final int title_text = 0x7f08026f;

  public static final int tool_1 = 0x7f080271;

  /**
   * Ordering is by string, not by numeric suffix: tool_10 is 0x272, between tool_1 (0x271) and
   * tool_2 (0x273). toolconst_10 follows the same rule.
   */
  public static final int tool_10 = 0x7f080272;

  public static final int tool_2 = 0x7f080273;

  public static final int tool_3 = 0x7f080274;

  public static final int tool_4 = 0x7f080275;

  public static final int tool_5 = 0x7f080276;

  public static final int tool_6 = 0x7f080277;

  public static final int tool_7 = 0x7f080278;

  public static final int tool_8 = 0x7f080279;

  public static final int tool_9 = 0x7f08027a;

  public static final int tool_title = 0x7f08027b;

  public static final int toolconst_1 = 0x7f08027c;

  public static final int toolconst_10 = 0x7f08027d;

  public static final int toolconst_2 = 0x7f08027e;

  public static final int toolconst_3 = 0x7f08027f;

  public static final int toolconst_4 = 0x7f080280;

  public static final int toolconst_5 = 0x7f080281;

  public static final int toolconst_6 = 0x7f080282;

  public static final int toolconst_7 = 0x7f080283;

  public static final int toolconst_8 = 0x7f080284;

  public static final int toolconst_9 = 0x7f080285;

  public static final int tvProgress = 0x7f080292;

  public static final int vip_ali_select = 0x7f0802b9;

  public static final int vip_ali_text_pay = 0x7f0802ba;

  public static final int vip_dialog_content = 0x7f0802bb;

  public static final int vip_dialog_countdown = 0x7f0802bc;

  public static final int vip_dialog_popup_tips = 0x7f0802bd;

  public static final int vip_dialog_title = 0x7f0802be;

  public static final int vip_header_constraint = 0x7f0802bf;

  public static final int vip_header_vip_icon = 0x7f0802c0;

  public static final int vip_main1 = 0x7f0802c1;

  public static final int vip_main2 = 0x7f0802c2;

  public static final int vip_main3 = 0x7f0802c3;

  public static final int vip_main4 = 0x7f0802c4;

  public static final int vip_open = 0x7f0802c5;

  public static final int vip_open_button = 0x7f0802c6;

  public static final int vip_open_normal = 0x7f0802c7;

  public static final int vip_price1 = 0x7f0802c8;

  public static final int vip_price2 = 0x7f0802c9;

  public static final int vip_price3 = 0x7f0802ca;

  public static final int vip_t1 = 0x7f0802cb;

  public static final int vip_t2 = 0x7f0802cc;

  public static final int vip_t3 = 0x7f0802cd;

  public static final int vip_t4 = 0x7f0802ce;

  public static final int vip_title = 0x7f0802cf;

  public static final int vip_weixin = 0x7f0802d0;

  public static final int vip_wx_select = 0x7f0802d1;

  public static final int vip_wx_text_pay = 0x7f0802d2;

  public static final int vip_zhifubao = 0x7f0802d3;

  public static final int wirting_content_title = 0x7f0802d7;

  public static final int wirting_title_view = 0x7f0802d8;

  public static final int writing_bottom = 0x7f0802de;

  public static final int writing_img_aa = 0x7f0802df;

  /**
   * Not instantiable; only the static fields are used.
   */
  private R$id() {}
}
