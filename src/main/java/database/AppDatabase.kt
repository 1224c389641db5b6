/*
 * Wraps one lazily built Room database and hands out its DAO. getInstance uses double-checked
 * locking: the volatile field and the second null check inside synchronized make concurrent first
 * calls share one instance.
 */
package database

import androidx.room.Room
import app.init.AppInit
import com.brimetor.art.app.home.room.base.AppDataBase
import homedao.HomeDao

/**
 * The app's Room database (AppDataBase, file "app_database.db"), opened once on first use.
 */
class AppDatabase private constructor(private val db: AppDataBase) {

    companion object {
        @Volatile
        private var instance: AppDatabase? = null

        @JvmStatic
        fun getInstance(): AppDatabase = instance ?: synchronized(this) {
            instance ?: AppDatabase(
                Room.databaseBuilder(AppInit.application, AppDataBase::class.java, "app_database.db")
                    .fallbackToDestructiveMigration()
                    .build()
            ).also { instance = it }
        }
    }

    /**
     * !! throws NullPointerException if getDao returns null.
     */
    fun homeTopLocalDao(): HomeDao = db.getDao()!!
}
