/*
 * Room data access for the Committee table, offering replacing inserts, a full delete, and
 * LiveData reads of all rows ordered by id or of a single row chosen without ordering.
 */
package com.allelia.chakkuthara.persistance.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.allelia.chakkuthara.data.model.committee.CommiteeItem

@Dao
interface CommitteeDao {


    /**
     * On a primary-key clash, REPLACE deletes the old row and inserts this one instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCommittee(commiteeItem: CommiteeItem)


    /**
     * Delete all .
     */
    @Query("DELETE FROM Committee")
    fun deleteCommittee()


    /**
     * Query Committee
     */
    @Query("SELECT * FROM Committee ORDER BY id")
    fun queryCommittee(): LiveData<List<CommiteeItem>>


    /**
     * Get the first committee
     */
    @Query("SELECT * FROM Committee limit 1")
    fun getCommittee(): LiveData<CommiteeItem>
}
