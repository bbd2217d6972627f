package com.allelia.chakkuthara.persistance.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.allelia.chakkuthara.data.model.flashnews.FlashnewsItem

/**
 * getflash_newsById takes an Int and deleteflash_newsById a String; a delete with no matching id
 * changes nothing.
 */
@Dao
interface FlashnewsDao {

    /**
     * Flashnews repository API
     * */
    /**
     * Insert a flash news item in the database. If the flash_newsItem already exists, replace it.
     *
     * @param  flash_newsItem the flash_newsItem to be inserted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertflash_news(flash_newsItem: FlashnewsItem)

    /**
     * Insert a list of flash news items in the database, If they already exist, replace them.
     *
     * @param flash_newsItems the items to be inserted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllflash_news(flash_newsItems: List<FlashnewsItem>)

    /**
     * Delete all flash news.
     */
    @Query("DELETE FROM Flashnews")
    fun deleteflash_news()


    /**
     * Query Flashnews
     */
    @Query("SELECT * FROM Flashnews ORDER BY id")
    fun queryflash_news(): LiveData<List<FlashnewsItem>>


    /**
     * Get by id
     */
    @Query("SELECT * FROM Flashnews WHERE id = :id")
    fun getflash_newsById(id: Int): LiveData<FlashnewsItem>

    /**
     * Leaves other flash news rows untouched; use deleteflash_news to clear the table.
     */
    @Query("DELETE FROM Flashnews WHERE id= :id")
        fun deleteflash_newsById(id: String)
}
