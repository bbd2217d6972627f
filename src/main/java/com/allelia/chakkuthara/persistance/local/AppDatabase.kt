/*
 * Declares the app's Room database, stored under the name "family", which holds the seven entity
 * tables and hands out their DAOs. getDatabase builds one instance lazily with double-checked
 * locking and caches it in the companion, so all callers share it.
 */
package com.allelia.chakkuthara.persistance.local

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.allelia.chakkuthara.data.model.committee.CommiteeItem
import com.allelia.chakkuthara.data.model.directory.FamilyItem
import com.allelia.chakkuthara.data.model.directory.MembersItem
import com.allelia.chakkuthara.data.model.flashnews.FlashnewsItem
import com.allelia.chakkuthara.data.model.message.AboutFamily
import com.allelia.chakkuthara.data.model.message.History
import com.allelia.chakkuthara.data.model.notification.AnnouncementEvent
import com.allelia.chakkuthara.persistance.dao.AboutFamilyDao
import com.allelia.chakkuthara.persistance.dao.AnnouncementDao
import com.allelia.chakkuthara.persistance.dao.CommitteeDao
import com.allelia.chakkuthara.persistance.dao.FamilyDao
import com.allelia.chakkuthara.persistance.dao.FlashnewsDao
import com.allelia.chakkuthara.persistance.dao.HistoryDao
import com.allelia.chakkuthara.persistance.dao.MembersDao

/**
 * The schema is at version 1 with no exported schema. If an entity changes without a version bump
 * and migration, Room refuses to open an existing database.
 */
@Database(
    entities = [ FamilyItem::class,
        FlashnewsItem::class,
        AnnouncementEvent::class,
        History::class,
        AboutFamily::class,
        CommiteeItem::class,
        MembersItem::class ],
    version = 1,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    /**
     * Room generates each DAO implementation, and these accessors are the way callers reach the
     * DAO interfaces.
     */
    abstract fun FlashnewsDao(): FlashnewsDao
    abstract fun AnnouncementDao(): AnnouncementDao
    abstract fun FamilyDao():FamilyDao
    abstract fun HistoryDao():HistoryDao
    abstract fun AboutFamilyDao():AboutFamilyDao
    abstract fun CommitteeDao():CommitteeDao
    abstract fun MembersDao(): MembersDao

    companion object {
        /**
         * Volatile makes a write from one thread visible to the unlocked first read in other
         * threads.
         */
        @Volatile
        private var INSTANCE: AppDatabase? = null

        fun getDatabase(context: Context): AppDatabase {
            return INSTANCE ?: synchronized(this) {
                // Another caller may have built it while this one waited for the lock.
                INSTANCE?.let { return it }
                // The database is built from the application context, so the cached instance does
                // not hold on to an activity or service.
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "family"
                ).build()
                INSTANCE = instance
                instance
            }
        }
    }
}
