/*
 * Acts as a process-wide ViewModelStoreOwner, so ViewModels fetched through it outlive any single
 * Activity.
 */
package com.calleza.aichat.app

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

object ApplicationInstance : ViewModelStoreOwner {

    private var appViewModelStore: ViewModelStore? = null

    /**
     * Creates the store on first access and returns that same instance on every later call.
     */
    override val viewModelStore: ViewModelStore get() {
        var origin = appViewModelStore
        if (origin == null) {
            origin = ViewModelStore()
            appViewModelStore = origin
        }
        return origin
    }

}
