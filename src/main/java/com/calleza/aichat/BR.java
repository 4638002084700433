/*
 * Integer ids for the layouts' bindable variables and properties, numbered 0 to 57 in alphabetical
 * order of their names. A binding's setVariable compares the given id against these constants to
 * choose a setter, and each setter passes the same id to notifyPropertyChanged.
 * ActivityLoginBindingImpl, for example, sends loginViewModel (34) to setViewModel. Each value
 * must stay unique: two names sharing a number would send a value to whichever branch is tested
 * first.
 */
package com.calleza.aichat;

public class BR {
  /**
   * Id 0 stands for every property at once. ActivityLoginBindingImpl's onFieldChange treats a
   * change carrying this id as a change of the whole observed field.
   */
  public static final int _all = 0;

  public static final int aboutClick = 1;

  public static final int aboutStates = 2;

  public static final int adapter = 3;

  public static final int appChannelName = 4;

  public static final int bean = 5;

  public static final int bilibiliDanmu = 6;

  public static final int clickBack = 7;

  public static final int codeEditListener = 8;

  public static final int dialogVipClick = 9;

  public static final int dialogVipViewModel = 10;

  public static final int docxClick = 11;

  public static final int docxDialogClick = 12;

  public static final int docxDialogViewModel = 13;

  public static final int docxViewModel = 14;

  public static final int doubleClick = 15;

  public static final int doubleViewModel = 16;

  public static final int downClick = 17;

  public static final int downViewModel = 18;

  public static final int failDialogClick = 19;

  public static final int failDialogViewModel = 20;

  public static final int firstViewModel = 21;

  public static final int historyAdapter = 22;

  public static final int historyBean = 23;

  public static final int histroyLoadMore = 24;

  public static final int histroyRefresh = 25;

  public static final int homeAdapter = 26;

  public static final int homeCharBean = 27;

  public static final int homeChatMessageBottom = 28;

  public static final int homeClick = 29;

  public static final int homeViewModel = 30;

  public static final int hotStateBeanItem = 31;

  public static final int loadingViewModel = 32;

  public static final int loginClick = 33;

  public static final int loginViewModel = 34;

  public static final int mainAdapter = 35;

  public static final int mainBmAdapter = 36;

  public static final int mainViewModel = 37;

  public static final int myClick = 38;

  public static final int myViewModel = 39;

  public static final int phoneEditListener = 40;

  public static final int privacyClick = 41;

  public static final int privacyTexts = 42;

  public static final int privacyViewModel = 43;

  public static final int settingClick = 44;

  public static final int settingViewModel = 45;

  /**
   * A plain name such as title or adapter is shared by every layout that declares a variable of
   * that name, so one id can reach several bindings.
   */
  public static final int title = 46;

  public static final int toolClick = 47;

  public static final int toolViewModel = 48;

  public static final int vipClick = 49;

  public static final int vipStates = 50;

  public static final int webClick = 51;

  public static final int webVM = 52;

  public static final int writingAClick = 53;

  public static final int writingAViewModel = 54;

  public static final int writingClick = 55;

  public static final int writingEditListener = 56;

  public static final int writingViewModel = 57;
}
