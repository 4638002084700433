/*
 * Lets ViewModelProvider build InventoryViewModel with a FileDao passed in, since that class has
 * no no-argument constructor; any other requested class throws IllegalArgumentException.
 */
package com.calleza.aichat.dao

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class InventoryViewModelFactory(private val fileDao: FileDao) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This also accepts a requested supertype of InventoryViewModel.
        if (modelClass.isAssignableFrom(InventoryViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return InventoryViewModel(fileDao) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
