/*
 * Builds and opens the SQLite database behind AppDatabase for Room. createOpenHelper gives Room an
 * open callback that creates the user, country and server tables and the identity row in a fresh
 * file. On each open the callback keeps the database and starts change tracking, and it accepts
 * any schema as valid. The tracker watches the same table names that clearAllTables empties and
 * dropAllTables drops. Each DAO is created on first request and then reused.
 */
package com.selnetra.app.framework.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.local.servers.ServerDao;
import app.data.local.servers.ServerDaoImpl;
import app.local.user.UserDao;
import app.local.user.UserDaoImpl;

import java.util.HashMap;
import java.util.Set;

/**
 * The Room implementation of AppDatabase, which Room.databaseBuilder finds by name: the schema of
 * the user, country and server tables, the invalidation tracker over them and the two DAOs.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * This value is written into the master table when the tables are created. It is also given to
     * RoomOpenHelper as both the current and the legacy identity to check on open.
     */
    private static final String IDENTITY_HASH = "2b8c6b1e0f4a4c7d9e3a5f6b7c8d9e0a";
    /**
     * One list serves the tracker, the drop loop and the clear loop, so a table must be added here
     * to be tracked, dropped and cleared.
     */
    private static final String[] TABLES = {"user", "country", "server"};

    /**
     * volatile, so the double-checked creation in serverDao and userDao shows other threads a
     * fully built DAO.
     */
    private volatile ServerDao _serverDao;
    private volatile UserDao _userDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Delegate(1) gives the schema version that Room compares with the version stored in the
        // file.
        SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` TEXT NOT NULL, `deviceID` TEXT NOT NULL, `privateKey` TEXT NOT NULL, `publicKey` TEXT NOT NULL, `ip` TEXT NOT NULL, `lastModified` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `country` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `image` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `server` (`id` TEXT NOT NULL, `countryID` TEXT NOT NULL, `name` TEXT NOT NULL, `ip` TEXT NOT NULL, `dns` TEXT NOT NULL, `publicKey` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Drops each table in TABLES, so createAllTables can run next on an empty schema.
                for (String table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Every schema passes, so a file whose columns differ from the CREATE statements
                // above still opens without an error.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        // config.name chooses the file, and a null name gives an in-memory database with the same
        // callback.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(openCallback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The view and shadow-table maps are empty, so the tracker observes only the three real
        // tables, each under its own name.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), TABLES);
    }

    @Override
    public void clearAllTables() {
        // Room throws here on the main thread unless the builder allowed main-thread queries.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // The three deletes commit together or not at all. endTransaction in finally rolls
            // back if a DELETE throws before setTransactionSuccessful.
            beginTransaction();
            for (String table : TABLES) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public ServerDao serverDao() {
        // The first check skips the lock once the DAO exists. The second check, inside the lock,
        // stops two threads that both saw null from making two DAOs.
        if (_serverDao == null) {
            synchronized (this) {
                if (_serverDao == null) {
                    _serverDao = new ServerDaoImpl(this);
                }
            }
        }
        return _serverDao;
    }

    @Override
    public UserDao userDao() {
        if (_userDao == null) {
            synchronized (this) {
                if (_userDao == null) {
                    _userDao = new UserDaoImpl(this);
                }
            }
        }
        return _userDao;
    }
}
