/*
 * Data-binding adapters that fill an ImageView. Glide loads URLs as GIFs, as general images with a
 * default drawable, or as header images with the launcher icon. Colour and image resource ids and
 * drawables are also applied directly.
 */
package com.calleza.aichat.bind

import android.widget.ImageView
import android.graphics.drawable.Drawable

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide

import com.calleza.aichat.R

class ImageViewBindingAdapter {

    companion object {

        @BindingAdapter("glideGifUrl")
        @JvmStatic
        fun glideGifUrls(imageView: ImageView, url: String?) {
            // The url is passed to Glide as given, including null, with no placeholder or error
            // image.
            Glide.with(imageView.context)
                .asGif()
                .load(url)
                .into(imageView)
        }

        @BindingAdapter("glideUrl")
        @JvmStatic
        fun glideUrls(imageView: ImageView, url: String?) {
            // The if expression yields a request builder for either branch, and into applies to
            // whichever one was built. The null branch sets no placeholder or error drawable, so
            // the default image appears only for non-null urls.
            if (null == url) {
                Glide.with(imageView.context).load("")
            } else {
                Glide.with(imageView.context)
                    .load(url)
                    .placeholder(R.drawable.icon_glide_defualt_img)
                    .error(R.drawable.icon_glide_defualt_img)
            }.into(imageView)
        }

        @BindingAdapter("glideHeaderUrl")
        @JvmStatic
        fun glideheaderUrls(imageView: ImageView, url: String?) {
            Glide.with(imageView.context)
                .load(url)
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .into(imageView)
        }

        @BindingAdapter("imageBackColor")
        @JvmStatic
        fun setImgViewColor(imageView: ImageView, imgBackColor: Int) {
            // The bound value is a colour resource id, resolved through the context before it is
            // used as the background.
            val color = imageView.context.getColor(imgBackColor)
            imageView.setBackgroundColor(color)
        }

        @BindingAdapter("bindSrc")
        @JvmStatic
        fun setImgViewImg(imageView: ImageView, img: Int) {
            // Same function name as the drawable overload below; the attribute name selects which
            // one data binding calls.
            imageView.setImageResource(img)
        }
        @BindingAdapter("bindDra")
        @JvmStatic
        fun setImgViewImg(imageView: ImageView, src: Drawable) {
                imageView.setImageDrawable(src)
        }

    }
}
