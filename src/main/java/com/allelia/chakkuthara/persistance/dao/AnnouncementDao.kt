package com.allelia.chakkuthara.persistance.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.allelia.chakkuthara.data.model.notification.AnnouncementEvent

/**
 * REPLACE deletes a row with the same primary key before inserting, so a re-sent announcement
 * overwrites the stored one.
 */
@Dao
interface AnnouncementDao {

    /**
     * Announcement repository API
     * */
    /**
     * Insert an announcement in the database. If the announcementItem already exists, replace it.
     *
     * @param  announcementItem the announcementItem to be inserted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAnnouncement(announcementItem: AnnouncementEvent)

    /**
     * Insert a list of announcements in the database, If they already exist, replace them.
     *
     * @param announcementItems the announcements to be inserted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllAnnouncement(announcementItems: List<AnnouncementEvent>)

    /**
     * Delete all announcements.
     */
    @Query("DELETE FROM Announcement")
    fun deleteAnnouncement()


    /**
     * Query Announcement
     */
    @Query("SELECT * FROM Announcement ORDER BY id")
    fun queryAnnouncement(): LiveData<List<AnnouncementEvent>>


    /**
     * Get by id
     */
    @Query("SELECT * FROM Announcement WHERE id = :id")
    fun getAnnouncementById(id: Int): LiveData<AnnouncementEvent>

    /**
     * Takes the id as a String while getAnnouncementById takes an Int; an id with no match deletes
     * nothing.
     */
    @Query("DELETE FROM Announcement WHERE id= :id")
        fun deleteAnnouncementById(id: String)
}
