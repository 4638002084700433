/*
 * Connects the Unicorn customer-service SDK to the app: it initialises the SDK with a Glide-backed
 * image loader, logs the user out of it, opens the service page once a user-info request succeeds,
 * and turns a user and their purchases into a JSON string of {key, value, label} items.
 */
package com.calleza.aichat.reform

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.calleza.aichat.base.PurchaseInfo
import com.calleza.aichat.base.UserInfoState
import com.calleza.aichat.utils.Utils
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.ImageLoaderListener
import com.qiyukf.unicorn.api.RequestCallback
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.UnicornImageLoader
import com.qiyukf.unicorn.api.YSFOptions
import org.json.JSONArray
import org.json.JSONObject
import com.bumptech.glide.request.target.CustomTarget

private class GlideImageLoader(val context: Context) : UnicornImageLoader {
    override fun loadImage(uri: String?, width: Int, height: Int, listener: ImageLoaderListener?) {
        var width = width
        var height = height
        // Fall back to the original image size when no valid size is given
        if (width <= 0 || height <= 0) {
            // Either invalid side resets both, so a 0 x 300 request loads at full size rather than
            // keeping the 300.
            width = Int.MIN_VALUE
            height = Int.MIN_VALUE
        }
        Glide.with(context).asBitmap().load(uri)
            .into(object : CustomTarget<Bitmap>(width, height) {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?
                ) {
                    if (listener != null) {
                        // The bitmap goes only to the listener; with a null listener the load
                        // still runs but its result is dropped.
                        listener.onLoadComplete(resource)
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    override fun loadImageSync(uri: String?, width: Int, height: Int): Bitmap? {
        // Synchronous loads are not supported; every call yields null.
        return null
    }
}

/**
 * 客服初始化
 */
fun KFInit() {
    val context = Utils.getApp()
    // The application context also backs the loader's Glide requests, so loads are not tied to an
    // activity lifecycle.
    Unicorn.init(context, "YOUR_KF_APP_KEY", YSFOptions(), GlideImageLoader(context))
}

/**
 * 退出登录时注销客服用户
 */
fun unLoginKf() {
    Unicorn.logout()
}

/**
 * 客服用户信息设置结果, openService 为 true 时成功后打开客服页面
 */
class SetKFUserInfoCallback(private val openService: Boolean, private val context: Context) :
    RequestCallback<Void> {
    override fun onSuccess(param: Void?) {
        if (openService) {
            Unicorn.openServiceActivity(context, "人工客服", ConsultSource("", "人工客服", null))
        }
    }

    /**
     * Failures and exceptions are ignored, so the service page simply does not open.
     */
    override fun onFailed(code: Int) {}

    override fun onException(exception: Throwable?) {}
}

/**
 * 客服用户资料: 用户信息和订单, 每项为 {key, value, label}
 */
fun List<PurchaseInfo>.toKFString(user: UserInfoState): String {
    val data = JSONArray()
    data.put(kfItem("real_name", user.nickName, "昵称"))
    // A missing phone number becomes an empty value rather than dropping the item.
    data.put(kfItem("mobile_phone", user.phoneNum ?: "", "手机号"))
    data.put(kfItem("user_id", user.userId.toString(), "用户ID"))
    data.put(kfItem("vip_grade", user.vipGrade.toString(), "会员等级"))
    // Orders follow the four user items with keys order_0, order_1 and so on, so two purchases
    // give six items in all.
    forEachIndexed { index, purchaseInfo ->
        data.put(
            kfItem(
                "order_$index",
                "${purchaseInfo.good} ${purchaseInfo.amount} ${purchaseInfo.createTime} ${purchaseInfo.tradeNo}",
                "订单"
            )
        )
    }
    return data.toString()
}

private fun kfItem(key: String, value: String, label: String): JSONObject =
    JSONObject().put("key", key).put("value", value).put("label", label)
