/*
 * Holds the Application passed to init; getApp throws UninitializedPropertyAccessException if it
 * is read before init runs.
 */
package com.calleza.aichat.utils

import android.app.Application

object Utils {
    private lateinit var app: Application

    fun init(application: Application) {
        app = application
    }

    fun getApp(): Application = app
}
