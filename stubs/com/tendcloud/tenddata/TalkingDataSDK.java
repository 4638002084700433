// Stands in for the TalkingData analytics SDK (which can't be had here): a plain stand-in that
// logs (tag "TalkingData") what it is given and sends nothing.
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class TalkingDataSDK {
    private static final String TAG = "TalkingData";

    private TalkingDataSDK() {
    }

    public static void init(Context context, String appId, String channelId, String custom) {
        Log.i(TAG, "init appId=" + appId + " channel=" + channelId + " custom=" + custom);
    }

    public static void onLogin(String profileId, TalkingDataProfile profile) {
        Log.i(TAG, "onLogin " + profileId + " name=" + (profile == null ? null : profile.getName()));
    }

    public static void onEvent(Context context, String eventId, Map<String, Object> params) {
        Log.i(TAG, "onEvent " + eventId + " " + params);
    }
}
