/*
 * Implements the user store on a Room database. One insertion adapter and one shared delete
 * statement are built once per instance and reused by every call. Writes run through Room's
 * coroutine executor, each inside its own transaction. observeUser returns a Flow that re-reads
 * the first user row whenever Room reports a change to the user table. The database passed to the
 * constructor is shared by all three operations.
 */
package app.local.user;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class UserDaoImpl implements UserDao {
    public final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;
    public final RoomDatabase __db;
    /**
     * Prepared once and handed out through acquire and release, so repeated clears reuse one
     * compiled DELETE statement when it is free.
     */
    public final SharedSQLiteStatement __preparedStmtOfClearUsers;

    public UserDaoImpl(RoomDatabase db) {
        this.__db = db;
        this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter(db) {
            @Override
            public String createQuery() {
                // An insert that conflicts with an existing row under a uniqueness constraint
                // deletes that row and inserts the new one rather than aborting.
                return "INSERT OR REPLACE INTO `user` (`id`,`deviceID`,`privateKey`,`publicKey`,`ip`,`lastModified`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object value) {
                UserEntity userEntity = (UserEntity) value;
                String id = userEntity.id;
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
                String deviceId = userEntity.deviceId;
                if (deviceId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, deviceId);
                }
                String privateKey = userEntity.privateKey;
                if (privateKey == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, privateKey);
                }
                String publicKey = userEntity.publicKey;
                if (publicKey == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, publicKey);
                }
                String ip = userEntity.ip;
                if (ip == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, ip);
                }
                String lastModified = userEntity.lastModified;
                if (lastModified == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, lastModified);
                }
            }
        };
        this.__preparedStmtOfClearUsers = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `user`";
            }
        };
    }

    @Override
    public Object clearUsers(Continuation<? super Unit> continuation) {
        // Passing true runs the callable in Room's transaction context, and the call suspends
        // until the delete has finished.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Acquired before beginTransaction(). On failure it is released before the error is
                // rethrown; on success it is released after endTransaction().
                SupportSQLiteStatement acquire = UserDaoImpl.this.__preparedStmtOfClearUsers.acquire();
                UserDaoImpl.this.__db.beginTransaction();
                Unit result;
                try {
                    // Removes every row of the user table; the row count it returns is not used.
                    acquire.executeUpdateDelete();
                    UserDaoImpl.this.__db.setTransactionSuccessful();
                    result = Unit.INSTANCE;
                } catch (Throwable error) {
                    UserDaoImpl.this.__db.endTransaction();
                    UserDaoImpl.this.__preparedStmtOfClearUsers.release(acquire);
                    throw error;
                }
                UserDaoImpl.this.__db.endTransaction();
                SharedSQLiteStatement clearStatement = UserDaoImpl.this.__preparedStmtOfClearUsers;
                clearStatement.release(acquire);
                return result;
            }
        }, continuation);
    }

    @Override
    public Object insertUser(UserEntity userEntity, Continuation<? super Unit> continuation) {
        // Unlike clearUsers, the adapter acquires and releases its own statement inside insert, so
        // only the transaction needs closing here.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // endTransaction() in finally runs whether or not the insert throws;
                // setTransactionSuccessful() is reached only after insert(userEntity) returns.
                UserDaoImpl.this.__db.beginTransaction();
                try {
                    UserDaoImpl.this.__insertionAdapterOfUserEntity.insert(userEntity);
                    UserDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    UserDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Flow<UserEntity> observeUser() {
        // The query has no bound arguments, hence the count of 0. With LIMIT 1, at most one user
        // is produced per read.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `user` LIMIT 1", 0);
        // The table array tells Room which invalidations re-run call(), so each change to user
        // yields a new emission. The true flag wraps each read in a transaction.
        return CoroutinesRoom.createFlow(this.__db, true, new String[]{"user"}, new Callable<UserEntity>() {
            @Override
            public UserEntity call() throws Exception {
                UserEntity userEntity;
                UserDaoImpl.this.__db.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(UserDaoImpl.this.__db, query, false, null);
                    try {
                        // Column positions are looked up by name, so a result missing any of these
                        // columns throws rather than reading the wrong column.
                        int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int deviceIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "deviceID");
                        int privateKeyColumn = CursorUtil.getColumnIndexOrThrow(cursor, "privateKey");
                        int publicKeyColumn = CursorUtil.getColumnIndexOrThrow(cursor, "publicKey");
                        int ipColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ip");
                        int lastModifiedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lastModified");
                        // An empty table gives null, so collectors receive null after clearUsers
                        // rather than no emission.
                        if (cursor.moveToFirst()) {
                            userEntity = new UserEntity(cursor.isNull(idColumn) ? null : cursor.getString(idColumn), cursor.isNull(deviceIdColumn) ? null : cursor.getString(deviceIdColumn), cursor.isNull(privateKeyColumn) ? null : cursor.getString(privateKeyColumn), cursor.isNull(publicKeyColumn) ? null : cursor.getString(publicKeyColumn), cursor.isNull(ipColumn) ? null : cursor.getString(ipColumn), cursor.isNull(lastModifiedColumn) ? null : cursor.getString(lastModifiedColumn));
                        } else {
                            userEntity = null;
                        }
                        // Reached only after the row is fully read; the cursor is closed before
                        // the outer endTransaction() runs.
                        UserDaoImpl.this.__db.setTransactionSuccessful();
                        return userEntity;
                    } finally {
                        cursor.close();
                    }
                } finally {
                    UserDaoImpl.this.__db.endTransaction();
                }
            }

            // The acquired query is released only when this callable is finalized, because the
            // Flow may re-run it any number of times until then.
            @Override
            public void finalize() {
                query.release();
            }
        });
    }
}
