/*
 * Small app-wide helpers: short toasts, time strings in the yyyy-MM-dd HH:mm:ss pattern under the
 * default locale, a countdown to the next local midnight, and default header and footer creators
 * for SmartRefreshLayout.
 */
package com.calleza.aichat.reform

import android.content.Context
import android.widget.Toast
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun showToast(context: Context, msg: String) {
    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
}

/**
 * The extension and the plain function would both compile to a static showToast(Context, String);
 * the JvmName gives the extension its own JVM name.
 */
@JvmName("showToastOnContext")
fun Context.showToast(msg: String) = showToast(this, msg)

/**
 * 当前时间 yyyy-MM-dd HH:mm:ss
 */
fun getDataYMDHMS(): String =
    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())

/**
 * yyyy-MM-dd HH:mm:ss 转毫秒
 */
fun changeYMDHMSTimeToLong(time: String): Long =
    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time)!!.time

/**
 * 距离今天结束还剩的时间 HH:mm:ss
 */
fun getTodayLastTime(): String {
    val calendar = Calendar.getInstance()
    // Moving a day ahead and zeroing the time fields gives the next local midnight.
    calendar.add(Calendar.DAY_OF_YEAR, 1)
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    // Example: at 22:30:15.400 the gap is 5384.6 s, truncated to 5384, which formats as 01:29:44.
    val seconds = (calendar.timeInMillis - System.currentTimeMillis()) / 1000
    return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
}

/**
 * SmartRefreshLayout 默认的刷新头和加载尾
 */
fun SmartInit() {
    // The lambdas build a classic header and footer from the context and ignore the layout
    // argument.
    SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }
    SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
}
