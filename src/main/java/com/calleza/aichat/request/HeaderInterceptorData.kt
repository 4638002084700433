/*
 * Builds the header map sent with each request from app and device details and the stored user id;
 * every new instance reads these values again.
 */
package com.calleza.aichat.request

import com.calleza.aichat.app.getAppPackage
import com.calleza.aichat.app.getAppVersion
import com.calleza.aichat.app.getChannel
import com.calleza.aichat.app.getDeviceModel
import com.calleza.aichat.app.getDeviceOS
import com.calleza.aichat.app.getDeviceOSVersion
import com.calleza.aichat.utils.Utils
import com.tencent.mmkv.MMKV

import java.util.HashMap

class HeaderInterceptorData {
    private val mmkv: MMKV = MMKV.defaultMMKV()!!

    val publicRequestMap = HashMap<String, String>().apply {
        put("packageName",getAppPackage())
        // Reads the id stored under userInfoId from the default MMKV store and sends -1 when none
        // is stored.
        put("userId",mmkv.decodeInt("userInfoId", -1).toString())
        // The keys from token through timestamp are always sent with empty values.
        put("token","")
        put("deviceToken","")
        put("deviceId","")
        put("deviceyType","")
        put("imei","")
        put("macId","")
        put("oaid","")
        put("idfa","")
        put("phoneModel",getDeviceModel())
        put("phoneOs",getDeviceOS())
        put("phoneOsVersion",getDeviceOSVersion())
        put("packageVersion", getAppVersion())
        put("timestamp","")
        put("channel", Utils.getApp().getChannel())
    }
}
