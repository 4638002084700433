/*
 * Keeps a consent flag in the default MMKV store under "privacy" (false until set) and gates
 * startup work on it. guidellines reads the flag, runs the first lambda when it is true or the
 * second when it is false, with this service as receiver, and returns the flag; initPrivacy starts
 * the customer-service and other SDK inits.
 */
package com.calleza.aichat.reform

import android.util.Log
import com.calleza.aichat.utils.Utils
import com.tencent.mmkv.MMKV

class ComplianceGuidelinesService {
    private val mmkv: MMKV = MMKV.defaultMMKV()!!

    private fun getPrivacy(): Boolean {
        val privacy = mmkv.decodeBool("privacy", false)
        Log.i("privacy", "privacy is '$privacy'")
        return privacy
    }

    fun guidellines(nonConfigListener: ComplianceGuidelinesService.() -> Unit,nots: ComplianceGuidelinesService.() -> Unit): Boolean {
        val privacy = getPrivacy()
        if (privacy){
            nonConfigListener(this@ComplianceGuidelinesService)
        }else{
            nots(this@ComplianceGuidelinesService)
        }
        return privacy
    }

    fun setPrivacy(value: Boolean) {
        mmkv.encode("privacy", value)
    }

    fun initPrivacy() {
        // Defaults to 0 when no user id has been stored.
        val userInfoId = mmkv.decodeInt("userInfoId", 0)
        Log.i("privacy", "App apply for permission")
        KFInit()
        val application = Utils.getApp()
        Jginit(application)
        MountainInit(userInfoId)
        initTalkingData()
    }
}
