/*
 * Room database holding the RoomData table, shared as one instance for the whole process and
 * created lazily. getDatabase returns the cached instance or builds it under a lock, and fileDao
 * gives the queries declared in FileDao.
 */
package com.calleza.aichat.dao

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [RoomData::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun fileDao(): FileDao

    companion object {
        /**
         * Volatile makes a write from one thread visible to threads that read it outside the lock.
         */
        @Volatile
        private var INSTANCE: AppDatabase? = null

        fun getDatabase(context: Context): AppDatabase {
            return INSTANCE ?: synchronized(this) {
                // The application context is used so the single instance never holds on to an
                // activity.
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "file_database"
                ).build();
                INSTANCE = instance
                return instance
            }
        }
    }

}
