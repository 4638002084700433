/*
 * Room table row describing a stored file, also Parcelable so it can travel in bundles or intents.
 */
package com.calleza.aichat.dao

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * An id of 0 makes Room generate the key on insert, and fileName can be changed after creation.
 */
@Entity
@Parcelize
data class RoomData(
    @PrimaryKey(autoGenerate = true)
    var id: Int=0,
    val path:String,
    val fileCreateTime:String,
    var fileName:String
) : Parcelable
