/*
 * Room DAO for the RoomData table: insert and delete block the calling thread, while loadFileAll
 * emits the full list again whenever the table changes.
 */
package com.calleza.aichat.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface FileDao {

    @Insert
    fun insertFileData(fileBean: RoomData)

    /**
     * Room deletes the row whose primary key id matches the given object.
     */
    @Delete
    fun deleteFileDao(fileBean: RoomData)

    @Query("SELECT * FROM ROOMDATA")
     fun loadFileAll():  Flow<List<RoomData>>
}
