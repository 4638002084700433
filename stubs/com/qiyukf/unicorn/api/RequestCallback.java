// Stands in for the Qiyu Unicorn SDK's RequestCallback (the SDK can't be had here): the result of
// an SDK request.
package com.qiyukf.unicorn.api;

public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
