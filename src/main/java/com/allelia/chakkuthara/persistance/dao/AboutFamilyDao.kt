package com.allelia.chakkuthara.persistance.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.allelia.chakkuthara.data.model.message.AboutFamily

/**
 * Both single-row queries emit null while the table is empty; queryAboutFamily yields the
 * lowest-id row, getAboutFamily whichever row SQLite returns first.
 */
@Dao
interface AboutFamilyDao {

    /**
     * About repository API
     * */
    /**
     * Insert an entry in the database. If the aboutFamily already exists, replace it.
     *
     * @param  aboutFamily the aboutFamily to be inserted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAboutFamily(aboutFamily: AboutFamily)


    /**
     * Delete all entries.
     */
    @Query("DELETE FROM AboutFamily")
    fun deleteAboutFamily()


    /**
     * Query AboutFamily
     */
    @Query("SELECT * FROM AboutFamily ORDER BY id")
    fun queryAboutFamily(): LiveData<AboutFamily>


    /**
     * Get the first entry
     */
    @Query("SELECT * FROM AboutFamily limit 1")
    fun getAboutFamily(): LiveData<AboutFamily>
}
