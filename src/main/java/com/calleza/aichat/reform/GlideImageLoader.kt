package com.calleza.aichat.reform

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.b_2
import com.qiyukf.unicorn.api.ImageLoaderListener
import com.qiyukf.unicorn.api.UnicornImageLoader
import r1.c_2

private class GlideImageLoader(val context: Context) : UnicornImageLoader {
    override fun loadImage(uri: String?, width: Int, height: Int, listener: ImageLoaderListener?) {
        var width = width
        var height = height
        // Fall back to the original image size when no valid size is given
        if (width <= 0 || height <= 0) {
            // Both sides are replaced even if only one is invalid, so 200x0 becomes MIN_VALUE x
            // MIN_VALUE, which Glide treats as the original size.
            width = Int.MIN_VALUE
            height = Int.MIN_VALUE
        }
        b_2.t(context).b().z0(uri)
            .s0(object : c_2<Bitmap>(width, height) {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: s1.b_2<in Bitmap>?
                ) {
                    // A null listener still starts the load, but the decoded bitmap is then
                    // dropped.
                    if (listener != null) {
                        listener.onLoadComplete(resource)
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    override fun loadImageSync(uri: String?, width: Int, height: Int): Bitmap? {
        return null
    }
}
