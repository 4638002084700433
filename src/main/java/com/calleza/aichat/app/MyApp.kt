/*
 * Application entry point that sets up Utils, MMKV storage and startup helpers, then runs a
 * privacy-guidelines step whose first callback calls initPrivacy.
 */
package com.calleza.aichat.app

import android.app.Application
import com.calleza.aichat.dao.AppDatabase
import com.calleza.aichat.reform.ComplianceGuidelinesService
import com.calleza.aichat.reform.SmartInit
import com.calleza.aichat.utils.Utils
import com.tencent.mmkv.MMKV

class MyApp : Application() {
    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        MMKV.initialize(this)
        SmartInit()
        ComplianceGuidelinesService().guidellines({ initPrivacy() }, {})
    }
    /**
     * The database opens the first time this property is read, not during onCreate.
     */
    val database by lazy { AppDatabase.getDatabase(this) }
}
