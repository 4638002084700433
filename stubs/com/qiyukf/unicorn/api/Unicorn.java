// Stands in for the Qiyu Unicorn customer-service SDK (which can't be had here): a plain stand-in
// that keeps and logs (tag "Unicorn") what the app gives it; it opens no service screen.
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.util.Log;

public final class Unicorn {
    private static final String TAG = "Unicorn";
    private static YSFUserInfo userInfo;

    private Unicorn() {
    }

    public static boolean init(Context context, String appKey, YSFOptions options, UnicornImageLoader imageLoader) {
        Log.i(TAG, "init appKey=" + appKey);
        return true;
    }

    /** Keeps the user info and reports success. */
    public static boolean setUserInfo(YSFUserInfo info, RequestCallback<Void> callback) {
        userInfo = info;
        Log.i(TAG, "setUserInfo userId=" + (info == null ? null : info.userId)
                + " data=" + (info == null ? null : info.data));
        if (callback != null) {
            callback.onSuccess(null);
        }
        return true;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Log.i(TAG, "openServiceActivity title=" + title + " source=" + (source == null ? null : source.title)
                + " userId=" + (userInfo == null ? null : userInfo.userId));
    }

    public static void logout() {
        Log.i(TAG, "logout userId=" + (userInfo == null ? null : userInfo.userId));
        userInfo = null;
    }
}
