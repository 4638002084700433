// Stands in for the "Mountain" install-attribution SDK (which can't be had here): a plain stand-in
// that logs (tag "Mountain") its init, the logged-in user id and pay events, and reports nothing.
package mountain;

import android.content.Context;
import android.util.Log;

public final class Mountain {
    private static final String TAG = "Mountain";

    private Mountain() {
    }

    public static void init(Context context, String appId, String channel) {
        Log.i(TAG, "init appId=" + appId + " channel=" + channel);
    }

    public static void setUserId(String userId) {
        Log.i(TAG, "setUserId " + userId);
    }

    public static void onPay(String userId, int amount) {
        Log.i(TAG, "onPay userId=" + userId + " amount=" + amount);
    }
}
