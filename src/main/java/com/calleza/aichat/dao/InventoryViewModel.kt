/*
 * ViewModel that writes and reads RoomData through FileDao and publishes the results through State
 * holders for binding. addFileData turns the progress flag on before inserting. selectAll collects
 * the DAO flow, turns the flag off on each emission and publishes the reversed list along with
 * whether any rows exist. allItems exposes the same query as LiveData.
 */
package com.calleza.aichat.dao

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.calleza.aichat.app.State
import com.calleza.aichat.base.BaseViewModel
import kotlinx.coroutines.launch

class InventoryViewModel(
    private val fileDao: FileDao

) : BaseViewModel() {

    /**
     * Holds the list in reverse query order; it keeps its last value when the table becomes empty,
     * because then only haveData changes.
     */
    val allitemsView = State<List<RoomData>>()

    val haveData = State(false)

    val notify = State(false)

    val contentLoadProgressNetBarisShow = State(false)

    val allItems: LiveData<List<RoomData>> = fileDao.loadFileAll().asLiveData()

    fun addFileData(roomData: RoomData) {
        // Only selectAll's collector turns this flag off, when the table's flow emits after the
        // insert, so it stays on unless selectAll is collecting.
        contentLoadProgressNetBarisShow.set(true)
        viewModelLaunch {
            fileDao.insertFileData(roomData)
        }
    }

    fun deleteFileData(roomData: RoomData) {
        viewModelLaunch {
            fileDao.deleteFileDao(roomData)
        }
    }

    fun selectAll() {
        // Collection lasts until viewModelScope is cancelled, and each call to selectAll starts
        // one more collector.
        viewModelScope.launch {
            fileDao.loadFileAll().collect { itemData ->
                contentLoadProgressNetBarisShow.set(false)
                if (itemData.isNotEmpty()) {
                    haveData.set(true)
                    allitemsView.set(itemData.reversed())
                } else {
                   haveData.set(false)
                }
            }
        }
    }

}
