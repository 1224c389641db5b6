/*
 * Room database base type exposing one HomeDao accessor, which may return null.
 */
package com.brimetor.art.app.home.room.base

import androidx.room.RoomDatabase
import homedao.HomeDao

abstract class AppDataBase : RoomDatabase() {
    abstract fun getDao(): HomeDao?
}
