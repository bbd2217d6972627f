package com.allelia.chakkuthara.persistance.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.allelia.chakkuthara.data.model.directory.MembersItem

/**
 * getFamilyMembers filters on familyId, so it returns an empty list for a family with no stored
 * members.
 */
@Dao
interface MembersDao {

    /**
     * MembersItem repository API
     * */
    /**
     * Insert a member in the database. If the membersItem already exists, replace it.
     *
     * @param  membersItem the membersItem to be inserted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMembers(membersItem: MembersItem)

    /**
     * Insert a list of members in the database, If they already exist, replace them.
     *
     * @param membersItems the members to be inserted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllMembers(membersItems: List<MembersItem>)

    /**
     * Delete all members.
     */
    @Query("DELETE FROM Members")
    fun deleteMembers()


    /**
     * Query Members
     */
    @Query("SELECT * FROM Members ORDER BY id")
    fun queryMembers(): LiveData<List<MembersItem>>


    /**
     * Get by id
     */
    @Query("SELECT * FROM Members WHERE id = :id")
    fun getMembersById(id: String): LiveData<MembersItem>


    /**
     * Get members of a family by family id
     */

    @Query("SELECT * FROM Members WHERE familyId = :id")
    fun getFamilyMembers(id: String): LiveData<List<MembersItem>>

    /**
     * Deletes by the member's own id, not familyId; no match deletes nothing.
     */
    @Query("DELETE FROM Members WHERE id= :id")
        fun deleteMembersById(id: String)
}
