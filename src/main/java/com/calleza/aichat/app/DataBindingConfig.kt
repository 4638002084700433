/*
 * Bundles a layout, the variable id for its state ViewModel and any extra binding variables for a
 * data-binding screen.
 */
package com.calleza.aichat.app

import android.util.SparseArray
import androidx.lifecycle.ViewModel

data class DataBindingConfig(
    var layout: Int,
    var vmVariableId: Int,
    var stateViewModel: ViewModel
) {

    val bindingParams = SparseArray<Any>()

    /**
     * Keeps the first value given for an id and ignores later ones with the same id; returning
     * this allows calls to be chained.
     */
    fun addBindinParam(variableId: Int, any: Any): DataBindingConfig {
        if (bindingParams.get(variableId) == null) {
            bindingParams.put(variableId, any)
        }
        return this
    }

}
