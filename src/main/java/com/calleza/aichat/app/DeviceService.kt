/*
 * Top-level helpers that report device and app details, reading them from Build, app resources,
 * the package manager and the channel reader.
 */
package com.calleza.aichat.app

import android.content.Context
import android.os.Build
import channel.ChannelReader
import com.calleza.aichat.utils.Utils
import com.calleza.aichat.R

fun getDeviceOS(): String {
    return "Android"
}

fun getAppName(): String {
    return Utils.getApp().getString(R.string.app_name)
}

fun getAppPackage() = Utils.getApp().getMyAppPackage()

fun getAppVersion() = Utils.getApp().getMyAppVersion()

/**
 * When ChannelReader returns null this yields "dev"; otherwise it returns the channel string
 * itself.
 */
fun Context.getChannel(): String {
    return if (ChannelReader.getChannel(this) == null) "dev" else ChannelReader.getChannel(this) ?: ""
}

fun getDeviceOSVersion(): String {
    return Build.VERSION.RELEASE
}

fun getDeviceBrand(): String {
    return Build.BRAND
}

fun getDeviceModel(): String {
    return Build.MODEL
}

private fun Context.getMyAppPackage() = packageName

/**
 * Reads the versionName of this app's own installed package, passing no flags.
 */
private fun Context.getMyAppVersion() = packageManager.getPackageInfo(packageName, 0).versionName
