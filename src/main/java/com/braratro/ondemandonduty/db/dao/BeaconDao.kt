/*
 * Room data-access interface for tbl_beacon that saves a list of beacons, reads every row back and
 * clears the table.
 */
package com.braratro.ondemandonduty.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.braratro.ondemandonduty.db.entity.login.Beacon

@Dao
interface BeaconDao {

    /**
     * On a key conflict the incoming row replaces the stored one instead of aborting the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveAll(beacons: List<Beacon>)

    @Query("SELECT * FROM tbl_beacon")
    fun getAll(): List<Beacon>

    /**
     * Removes every row in tbl_beacon.
     */
    @Query("DELETE FROM tbl_beacon")
    fun deleteAll()
}
