package com.selnetra.app.framework.local

import androidx.room.RoomDatabase
import app.data.local.servers.ServerDao
import app.local.user.UserDao

abstract class AppDatabase: RoomDatabase() {
    abstract fun serverDao(): ServerDao
    /**
     * userDao hands out the UserDao and serverDao the ServerDao.
     */
    abstract fun userDao(): UserDao
}
