// Stands in for the Qiyu Unicorn SDK's UnicornImageLoader (the SDK can't be had here): the image
// loader the app hands to Unicorn.init.
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

public interface UnicornImageLoader {
    Bitmap loadImageSync(String uri, int width, int height);

    void loadImage(String uri, int width, int height, ImageLoaderListener listener);
}
