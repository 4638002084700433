/*
 * Data binding adapters that set up a WebView and load content when a layout binds one of three
 * attributes: a plain URL, a PDF path shown through a viewer page in the app's assets, or an asset
 * page whose link clicks go to outside apps. Each adapter turns on JavaScript, pinch zoom, wide
 * viewport and overview mode before loading. The two adapters with a nullable value return without
 * touching the view when the bound value is null.
 */
package com.calleza.aichat.bind

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.BindingAdapter
import com.calleza.aichat.utils.Utils

class WebViewBindingAdapter {
    companion object {
        @BindingAdapter(value = ["loadPage"], requireAll = false)
        @SuppressLint("SetJavaScriptEnabled")
        @JvmStatic
        fun loadPage(view: WebView, loadPage: String?) {
            // A null binding value leaves the view's client, settings and current page unchanged.
            if (loadPage == null) return
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to another app.
            view.webViewClient = WebViewClient()
            //滚动条样式
            view.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
            val settings: WebSettings = view.settings
            settings.javaScriptEnabled = true
            settings.defaultTextEncodingName = "UTF-8"
            //设置是否出现缩放工具
            settings.builtInZoomControls = true
            // Pinch zoom stays on through the built-in controls, but the on-screen zoom buttons
            // are hidden.
            settings.displayZoomControls = false
            //扩大比例的缩放
            settings.useWideViewPort = true
            //自适应屏幕
            settings.loadWithOverviewMode = true
            settings.setSupportZoom(true)
            // The page loads only after all settings above are applied, so the first load already
            // uses them.
            view.loadUrl(loadPage)
        }

        @SuppressLint("SetJavaScriptEnabled")
        @BindingAdapter(value = ["loadPagePdf"], requireAll = false)
        @JvmStatic
        fun loadPagePdf(view: WebView, loadPage: String?) {
            if (loadPage == null) return
            view.settings.apply {
                //设置是否支持zoom
                setSupportZoom(true)
                //支持缩放
                builtInZoomControls = true
                //不显示缩放工具
                displayZoomControls = false
                //扩大比例的缩放
                useWideViewPort = true
                //自适应屏幕
                loadWithOverviewMode = true
                javaScriptEnabled = true
                allowFileAccess = true
                allowFileAccessFromFileURLs = true
                allowUniversalAccessFromFileURLs = true
            }
            // Uri.encode escapes the path so characters like &, ? or spaces stay inside the file
            // parameter, e.g. "a b.pdf" becomes "a%20b.pdf".
            view.loadUrl("file:///android_asset/viewer.html?file=${Uri.encode(loadPage)}")
        }

        @SuppressLint("SetJavaScriptEnabled")
        @JvmStatic
        @BindingAdapter(value = ["loadPageAssetPath"], requireAll = false)
        fun loadAssetsPage(view: WebView, assetPath: String) {
            // Returning true stops the WebView from loading any clicked link, and the URL is sent
            // out as an ACTION_VIEW intent instead.
            view.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // Open every link outside the app
                    val intent = Intent(Intent.ACTION_VIEW, request?.url)
                    // The new-task flag lets the launch work without going through an activity
                    // context.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    Utils.getApp().startActivity(intent)
                    return true
                }
            }
            view.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
            view.settings.apply {
                javaScriptEnabled = true
                defaultTextEncodingName = "UTF-8"
                //设置是否出现缩放工具
                builtInZoomControls = true
                displayZoomControls = false
                //扩大比例的缩放
                useWideViewPort = true
                //自适应屏幕
                loadWithOverviewMode = true
                setSupportZoom(true)
                // Called inside the apply block but after the setting lines, so all settings take
                // effect before the load.
                view.loadUrl("file:///android_asset/$assetPath")
            }
        }
    }
}
