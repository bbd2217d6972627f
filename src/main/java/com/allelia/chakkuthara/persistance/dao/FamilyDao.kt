package com.allelia.chakkuthara.persistance.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.allelia.chakkuthara.data.model.directory.BranchModel
import com.allelia.chakkuthara.data.model.directory.DirectoryList
import com.allelia.chakkuthara.data.model.directory.FamilyItem

/**
 * queryDistinctBranch is distinct over the (title, id) pair, so one title with two ids appears
 * twice. The two DirectoryList queries rely on Room matching columns by name.
 */
@Dao
interface FamilyDao {

    /**
     * Family repository API
     * */
    /**
     * Insert a family in the database. If the familyItem already exists, replace it.
     *
     * @param  familyItem the familyItem to be inserted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFamily(familyItem: FamilyItem)

    /**
     * Insert a list of families in the database, If they already exist, replace them.
     *
     * @param familyItems the families to be inserted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllFamily(familyItems: List<FamilyItem>)

    /**
     * Delete all families.
     */
    @Query("DELETE FROM Family")
    fun deleteFamily()


    /**
     * Query Family
     */
    @Query("SELECT * FROM Family ORDER BY id")
    fun queryFamily(): LiveData<List<FamilyItem>>

    /**
     * Query distinct branches
     */
    @Query("SELECT DISTINCT title,id FROM Branch ORDER BY title")
    fun queryDistinctBranch(): LiveData<List<BranchModel>>

    /**
     * Get by id
     */
    @Query("SELECT * FROM Family WHERE id = :id")
    fun getFamilyByInternalId(id: String): LiveData<FamilyItem>

    /**
     * Removes only the family row; its Members rows are left as they are.
     */
    @Query("DELETE FROM Family WHERE id= :id")
        fun deleteFamilyById(id: String)

    /**
     * Query family members
     */
    @Query("SELECT * FROM Members")
    fun queryFamilyMembers(): LiveData<List<DirectoryList>>

    /**
     * Query families for location
     */
    @Query("SELECT * FROM Family")
    fun queryLocationFamily(): LiveData<List<DirectoryList>>
}
