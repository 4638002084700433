// Stands in for the JiGuang one-tap login SDK (JVerification, which can't be had here): a plain
// stand-in that logs (tag "JVerification") and follows the device's SIM. One-tap is possible when
// the SIM is ready; loginAuth then answers 6000 with the token "jg-token:<SIM line number>", which
// the API stand-in accepts, and otherwise 6001 with the reason.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

public final class JVerificationInterface {
    private static final String TAG = "JVerification";
    public static final int CODE_LOGIN_SUCCESS = 6000;
    public static final int CODE_LOGIN_FAILED = 6001;

    private JVerificationInterface() {
    }

    public static void init(Context context) {
        Log.i(TAG, "init " + context.getPackageName());
    }

    public static boolean checkVerifyEnable(Context context) {
        boolean enable = telephony(context).getSimState() == TelephonyManager.SIM_STATE_READY;
        Log.i(TAG, "checkVerifyEnable " + enable);
        return enable;
    }

    public static void loginAuth(Context context, VerifyListener listener) {
        TelephonyManager telephony = telephony(context);
        int code;
        String content;
        String operator = telephony.getSimOperatorName() != null ? telephony.getSimOperatorName() : "";
        if (telephony.getSimState() != TelephonyManager.SIM_STATE_READY) {
            code = CODE_LOGIN_FAILED;
            content = "SIM not ready";
        } else {
            String number;
            try {
                number = telephony.getLine1Number();
            } catch (SecurityException e) {
                number = null;
            }
            if (number == null || number.isEmpty()) {
                code = CODE_LOGIN_FAILED;
                content = "SIM number unavailable";
            } else {
                code = CODE_LOGIN_SUCCESS;
                content = "jg-token:" + number;
            }
        }
        Log.i(TAG, "loginAuth " + code + " " + content + " " + operator);
        listener.onResult(code, content, operator);
    }

    private static TelephonyManager telephony(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
}
