/*
 * Maps Android layout resource ids and view tags to this app's generated data binding classes,
 * covering 25 layouts. getDataBinder turns a layout resource id into a local code from 1 to 25
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the expected
 * "layout/<name>_0" string before building the matching binding. getLayoutId goes the other way,
 * from tag to resource id through LayoutIdLookup, and convertBrIdToString turns a binding variable
 * id into its name through InnerBrLookup. Layouts missing from these tables give null or 0 rather
 * than an error, and collectDependencies adds the base adapters library's mapper.
 */
package com.calleza.aichat;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calleza.aichat.databinding.ActivityAboutBindingImpl;
import com.calleza.aichat.databinding.ActivityDocxBindingImpl;
import com.calleza.aichat.databinding.ActivityDownLoadHistoryBindingImpl;
import com.calleza.aichat.databinding.ActivityFirstBindingImpl;
import com.calleza.aichat.databinding.ActivityLoginBindingImpl;
import com.calleza.aichat.databinding.ActivityMainBindingImpl;
import com.calleza.aichat.databinding.ActivitySettingBindingImpl;
import com.calleza.aichat.databinding.ActivityVipBindingImpl;
import com.calleza.aichat.databinding.ActivityWebBindingImpl;
import com.calleza.aichat.databinding.ActivityWritingBindingImpl;
import com.calleza.aichat.databinding.DialogCreateFailBindingImpl;
import com.calleza.aichat.databinding.DialogDocxBindingImpl;
import com.calleza.aichat.databinding.DialogLoadingBindingImpl;
import com.calleza.aichat.databinding.DialogPrivacyBindingImpl;
import com.calleza.aichat.databinding.DialogVipBindingImpl;
import com.calleza.aichat.databinding.DialogdoublefunctionBindingImpl;
import com.calleza.aichat.databinding.FragmentHomeBindingImpl;
import com.calleza.aichat.databinding.FragmentMyBindingImpl;
import com.calleza.aichat.databinding.FragmentToolBindingImpl;
import com.calleza.aichat.databinding.FragmentWritingBindingImpl;
import com.calleza.aichat.databinding.IncludeBaseTitleBindingImpl;
import com.calleza.aichat.databinding.ItemBarrageBindingImpl;
import com.calleza.aichat.databinding.ItemHistoryBindingImpl;
import com.calleza.aichat.databinding.ItemHomeChatBindingImpl;
import com.calleza.aichat.databinding.ItemMyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean a layout this mapper does not handle. Adding a layout takes a new constant here, a put in
   * the static block below, a switch case in getDataBinder and a tag entry in LayoutIdLookup;
   * leaving one out makes the lookups disagree.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYDOCX = 2;

  private static final int LAYOUT_ACTIVITYDOWNLOADHISTORY = 3;

  private static final int LAYOUT_ACTIVITYFIRST = 4;

  private static final int LAYOUT_ACTIVITYLOGIN = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYSETTING = 7;

  private static final int LAYOUT_ACTIVITYVIP = 8;

  private static final int LAYOUT_ACTIVITYWEB = 9;

  private static final int LAYOUT_ACTIVITYWRITING = 10;

  private static final int LAYOUT_DIALOGCREATEFAIL = 11;

  private static final int LAYOUT_DIALOGDOCX = 12;

  private static final int LAYOUT_DIALOGLOADING = 13;

  private static final int LAYOUT_DIALOGPRIVACY = 14;

  private static final int LAYOUT_DIALOGVIP = 15;

  private static final int LAYOUT_DIALOGDOUBLEFUNCTION = 16;

  private static final int LAYOUT_FRAGMENTHOME = 17;

  private static final int LAYOUT_FRAGMENTMY = 18;

  private static final int LAYOUT_FRAGMENTTOOL = 19;

  private static final int LAYOUT_FRAGMENTWRITING = 20;

  private static final int LAYOUT_INCLUDEBASETITLE = 21;

  private static final int LAYOUT_ITEMBARRAGE = 22;

  private static final int LAYOUT_ITEMHISTORY = 23;

  private static final int LAYOUT_ITEMHOMECHAT = 24;

  private static final int LAYOUT_ITEMMY = 25;

  /**
   * Maps each R.layout id to its local code; the initial capacity of 25 matches the 25 puts below,
   * so the array need not grow while the static block runs.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // Filled once when the class loads, before any getDataBinder call can read it; R.layout ids
    // are not small or contiguous, hence the translation to dense codes 1 to 25 for the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_docx, LAYOUT_ACTIVITYDOCX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_down_load_history, LAYOUT_ACTIVITYDOWNLOADHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_first, LAYOUT_ACTIVITYFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_writing, LAYOUT_ACTIVITYWRITING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_create_fail, LAYOUT_DIALOGCREATEFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_docx, LAYOUT_DIALOGDOCX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy, LAYOUT_DIALOGPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vip, LAYOUT_DIALOGVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialogdoublefunction, LAYOUT_DIALOGDOUBLEFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool, LAYOUT_FRAGMENTTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_writing, LAYOUT_FRAGMENTWRITING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_base_title, LAYOUT_INCLUDEBASETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_barrage, LAYOUT_ITEMBARRAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history, LAYOUT_ITEMHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_chat, LAYOUT_ITEMHOMECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my, LAYOUT_ITEMMY);
  }

  /**
   * Builds a binding for one inflated root view. Unknown layout ids return null; a known id with a
   * missing tag throws RuntimeException, and a known id with the wrong tag throws
   * IllegalArgumentException that includes the tag received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that was never put gives 0, so the check below skips straight to the final return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so views from other layouts are never required to
      // carry one.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // All 25 codes have a case, and each case either returns or throws, so nothing falls through
      // this switch to the null return.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // For example, R.layout.activity_about maps to code 1, and the view's tag must equal
          // "layout/activity_about_0"; any other tag, such as the string for another layout,
          // throws. The same pattern repeats for every case below.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOCX: {
          if ("layout/activity_docx_0".equals(tag)) {
            return new ActivityDocxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_docx is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOWNLOADHISTORY: {
          if ("layout/activity_down_load_history_0".equals(tag)) {
            return new ActivityDownLoadHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_down_load_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFIRST: {
          if ("layout/activity_first_0".equals(tag)) {
            return new ActivityFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_first is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIP: {
          if ("layout/activity_vip_0".equals(tag)) {
            return new ActivityVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWRITING: {
          if ("layout/activity_writing_0".equals(tag)) {
            return new ActivityWritingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_writing is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCREATEFAIL: {
          if ("layout/dialog_create_fail_0".equals(tag)) {
            return new DialogCreateFailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_create_fail is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDOCX: {
          if ("layout/dialog_docx_0".equals(tag)) {
            return new DialogDocxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_docx is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADING: {
          if ("layout/dialog_loading_0".equals(tag)) {
            return new DialogLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRIVACY: {
          if ("layout/dialog_privacy_0".equals(tag)) {
            return new DialogPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIP: {
          if ("layout/dialog_vip_0".equals(tag)) {
            return new DialogVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDOUBLEFUNCTION: {
          if ("layout/dialogdoublefunction_0".equals(tag)) {
            return new DialogdoublefunctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialogdoublefunction is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMY: {
          if ("layout/fragment_my_0".equals(tag)) {
            return new FragmentMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOL: {
          if ("layout/fragment_tool_0".equals(tag)) {
            return new FragmentToolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWRITING: {
          if ("layout/fragment_writing_0".equals(tag)) {
            return new FragmentWritingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_writing is invalid. Received: " + tag);
        }
        // include_base_title is built through its View[] constructor, so the single root view is
        // wrapped in a one-element array here.
        case  LAYOUT_INCLUDEBASETITLE: {
          if ("layout/include_base_title_0".equals(tag)) {
            // The same layout is also handled by the array overload below, which passes the
            // caller's whole array instead.
            return new IncludeBaseTitleBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for include_base_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBARRAGE: {
          if ("layout/item_barrage_0".equals(tag)) {
            return new ItemBarrageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_barrage is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHISTORY: {
          if ("layout/item_history_0".equals(tag)) {
            return new ItemHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMECHAT: {
          if ("layout/item_home_chat_0".equals(tag)) {
            return new ItemHomeChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMY: {
          if ("layout/item_my_0".equals(tag)) {
            return new ItemMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Builds a binding from several root views, and handles only include_base_title; every other
   * listed layout returns null here, even though the single-view overload handles it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] below in
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; tags on views[1] onward are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_INCLUDEBASETITLE: {
          if ("layout/include_base_title_0".equals(tag)) {
            return new IncludeBaseTitleBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for include_base_title is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Turns a tag such as "layout/item_my_0" back into R.layout.item_my. A null tag or one not in
   * LayoutIdLookup gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Checking for null before unboxing keeps an unknown tag from raising NullPointerException on
    // the int return.
    Integer tmpVal = LayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * SparseArray.get returns null for a missing key, so ids outside 0 to 57 give null rather than
   * an error.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * A new list and a new base adapters mapper are created on every call; the initial capacity 1
   * matches the single entry added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names for binding variable ids 0 through 57, sorted alphabetically, with id 0 standing for
   * "_all". Capacity 58 matches the number of puts.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(58);

    static {
      // The names are kept exactly as written, spelling included, because convertBrIdToString
      // returns them unchanged.
      sKeys.put(0, "_all");
      sKeys.put(1, "aboutClick");
      sKeys.put(2, "aboutStates");
      sKeys.put(3, "adapter");
      sKeys.put(4, "appChannelName");
      sKeys.put(5, "bean");
      sKeys.put(6, "bilibiliDanmu");
      sKeys.put(7, "clickBack");
      sKeys.put(8, "codeEditListener");
      sKeys.put(9, "dialogVipClick");
      sKeys.put(10, "dialogVipViewModel");
      sKeys.put(11, "docxClick");
      sKeys.put(12, "docxDialogClick");
      sKeys.put(13, "docxDialogViewModel");
      sKeys.put(14, "docxViewModel");
      sKeys.put(15, "doubleClick");
      sKeys.put(16, "doubleViewModel");
      sKeys.put(17, "downClick");
      sKeys.put(18, "downViewModel");
      sKeys.put(19, "failDialogClick");
      sKeys.put(20, "failDialogViewModel");
      sKeys.put(21, "firstViewModel");
      sKeys.put(22, "historyAdapter");
      sKeys.put(23, "historyBean");
      sKeys.put(24, "histroyLoadMore");
      sKeys.put(25, "histroyRefresh");
      sKeys.put(26, "homeAdapter");
      sKeys.put(27, "homeCharBean");
      sKeys.put(28, "homeChatMessageBottom");
      sKeys.put(29, "homeClick");
      sKeys.put(30, "homeViewModel");
      sKeys.put(31, "hotStateBeanItem");
      sKeys.put(32, "loadingViewModel");
      sKeys.put(33, "loginClick");
      sKeys.put(34, "loginViewModel");
      sKeys.put(35, "mainAdapter");
      sKeys.put(36, "mainBmAdapter");
      sKeys.put(37, "mainViewModel");
      sKeys.put(38, "myClick");
      sKeys.put(39, "myViewModel");
      sKeys.put(40, "phoneEditListener");
      sKeys.put(41, "privacyClick");
      sKeys.put(42, "privacyTexts");
      sKeys.put(43, "privacyViewModel");
      sKeys.put(44, "settingClick");
      sKeys.put(45, "settingViewModel");
      sKeys.put(46, "title");
      sKeys.put(47, "toolClick");
      sKeys.put(48, "toolViewModel");
      sKeys.put(49, "vipClick");
      sKeys.put(50, "vipStates");
      sKeys.put(51, "webClick");
      sKeys.put(52, "webVM");
      sKeys.put(53, "writingAClick");
      sKeys.put(54, "writingAViewModel");
      sKeys.put(55, "writingClick");
      sKeys.put(56, "writingEditListener");
      sKeys.put(57, "writingViewModel");
    }
  }

  /**
   * Inverse of the tag check in getDataBinder: the same 25 "layout/<name>_0" strings, each mapped
   * to its R.layout id. Capacity 25 is the initial table size for 25 entries.
   */
  public static class LayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      // Each key must equal, letter for letter, the string its switch case compares against;
      // otherwise getLayoutId and getDataBinder disagree about the same layout.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_docx_0", R.layout.activity_docx);
      sKeys.put("layout/activity_down_load_history_0", R.layout.activity_down_load_history);
      sKeys.put("layout/activity_first_0", R.layout.activity_first);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_vip_0", R.layout.activity_vip);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/activity_writing_0", R.layout.activity_writing);
      sKeys.put("layout/dialog_create_fail_0", R.layout.dialog_create_fail);
      sKeys.put("layout/dialog_docx_0", R.layout.dialog_docx);
      sKeys.put("layout/dialog_loading_0", R.layout.dialog_loading);
      sKeys.put("layout/dialog_privacy_0", R.layout.dialog_privacy);
      sKeys.put("layout/dialog_vip_0", R.layout.dialog_vip);
      sKeys.put("layout/dialogdoublefunction_0", R.layout.dialogdoublefunction);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_my_0", R.layout.fragment_my);
      sKeys.put("layout/fragment_tool_0", R.layout.fragment_tool);
      sKeys.put("layout/fragment_writing_0", R.layout.fragment_writing);
      sKeys.put("layout/include_base_title_0", R.layout.include_base_title);
      sKeys.put("layout/item_barrage_0", R.layout.item_barrage);
      sKeys.put("layout/item_history_0", R.layout.item_history);
      sKeys.put("layout/item_home_chat_0", R.layout.item_home_chat);
      sKeys.put("layout/item_my_0", R.layout.item_my);
    }
  }
}
