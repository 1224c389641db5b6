package homedao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brimetor.art.app.home.data.local.HomeTopLocalData

/**
 * The home tab's cache: one row per id (0 header, 1 first-release page 1, 2 blind-box page 1).
 */
@Dao
interface HomeDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: HomeTopLocalData)

    @Query("SELECT * FROM home_data WHERE id = :id")
    fun queryById(id: Int): HomeTopLocalData?
}
