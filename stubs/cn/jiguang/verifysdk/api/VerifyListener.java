// Stands in for the JiGuang one-tap login SDK's VerifyListener (the SDK can't be had here): the
// result of loginAuth: code (6000 = success), the token or the failure reason, and the operator.
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
