/*
 * Hands out ViewModels from two scopes: one tied to an Activity and one to ApplicationInstance's
 * process-wide store, so application-scoped ones are shared across Activities.
 */
package com.calleza.aichat.app

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Activity 和 Application ViewModel的scope
 */
class ViewModelScope {

    var activityProvider: ViewModelProvider? = null
    var applicationProvider: ViewModelProvider? = null

    /**
     * The provider is built from the first activity passed and then cached, so later calls, even
     * with a different activity, resolve against that first activity's store.
     */
    fun <T : ViewModel> getActivityScopeViewModel(activity: AppCompatActivity,modelClass: Class<T>): T {
        if (activityProvider == null) {
            this.activityProvider = ViewModelProvider(activity)
        }
        return activityProvider?.get(modelClass)!!
    }

    /**
     * Each ViewModelScope builds its own provider, but all of them use ApplicationInstance's
     * single store, so asking for the same class returns the same ViewModel.
     */
    fun <T : ViewModel> getApplicationScopeViewModel(modelClass: Class<T>): T {
        if (applicationProvider == null) {
            this.applicationProvider = ViewModelProvider(ApplicationInstance)
        }
        return applicationProvider?.get(modelClass)!!
    }

}
