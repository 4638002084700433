// Stands in for the Qiyu Unicorn SDK's ImageLoaderListener (the SDK can't be had here): told when
// an asynchronous image load completes or fails.
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

public interface ImageLoaderListener {
    void onLoadComplete(Bitmap bitmap);

    void onLoadFailed(Throwable e);
}
