package com.allelia.chakkuthara.persistance.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.allelia.chakkuthara.data.model.message.History

/**
 * queryHistory returns one History, the lowest id, despite the ORDER BY; both single-row queries
 * emit null when the table is empty.
 */
@Dao
interface HistoryDao {

    /**
     * History repository API
     * */
    /**
     * Insert a history in the database. If the history already exists, replace it.
     *
     * @param  history the history to be inserted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertHistory(history: History)

    /**
     * Insert a list of histories in the database, If they already exist, replace them.
     *
     * @param histories the histories to be inserted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllHistory(histories: List<History>)


    /**
     * Delete all history.
     */
    @Query("DELETE FROM History")
    fun deleteHistory()


    /**
     * Query History
     */
    @Query("SELECT * FROM History ORDER BY id")
    fun queryHistory(): LiveData<History>


    /**
     * Get by id
     */
    @Query("SELECT * FROM History WHERE id = :id")
    fun getHistoryById(id: Int): LiveData<History>

    /**
     * The id is a String here but an Int in getHistoryById; no match deletes nothing.
     */
    @Query("DELETE FROM History WHERE id= :id")
        fun deleteHistoryById(id: String)
}
