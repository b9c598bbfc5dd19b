package app.local.user;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;

import b.q;

import f.i.b.e_2;
import f.s.g_2;
import f.s.j_2;
import f.s.n;
import f.s.p;
import f.s.r;

import java.util.concurrent.Callable;

/**
 * The insert adapter and the clear statement are built once in the constructor and reused by every
 * call.
 */
public final class UserDaoImpl implements UserDao {
    public final j_2<UserEntity> __insertionAdapterOfUserEntity;
    public final n __db;
    public final r __preparedStmtOfClearUsers;

    public UserDaoImpl(n db) {
        this.__db = db;
        this.__insertionAdapterOfUserEntity = new j_2(db) {
            @Override
            public String c() {
                // OR REPLACE: a row that clashes on a unique key overwrites the old one instead of
                // failing. This column order fixes bind indexes 1 to 6 below.
                return "INSERT OR REPLACE INTO `user` (`id`,`deviceID`,`privateKey`,`publicKey`,`ip`,`lastModified`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void e(SupportSQLiteStatement statement, Object value) {
                // A null field binds SQL NULL rather than a string; each index must match its
                // place in the column list.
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
        this.__preparedStmtOfClearUsers = new r(db) {
            @Override
            public String c() {
                return "DELETE FROM `user`";
            }
        };
    }

    @Override
    public Object clearUsers(b.u.d_2<? super q> continuation) {
        return g_2.c(this.__db, true, new Callable<q>() {
            @Override
            public q call() throws Exception {
                // Acquired before c(). On failure it goes to d before the error is rethrown; on
                // success a is reset only when acquire is the cached c.
                SupportSQLiteStatement acquire = UserDaoImpl.this.__preparedStmtOfClearUsers.a();
                UserDaoImpl.this.__db.c();
                q result;
                try {
                    acquire.executeUpdateDelete();
                    UserDaoImpl.this.__db.n();
                    result = q.a;
                } catch (Throwable error) {
                    UserDaoImpl.this.__db.f();
                    UserDaoImpl.this.__preparedStmtOfClearUsers.d(acquire);
                    throw error;
                }
                UserDaoImpl.this.__db.f();
                r clearStatement = UserDaoImpl.this.__preparedStmtOfClearUsers;
                if (acquire == clearStatement.c) {
                    clearStatement.a.set(false);
                }
                return result;
            }
        }, continuation);
    }

    @Override
    public Object insertUser(UserEntity userEntity, b.u.d_2<? super q> continuation) {
        return g_2.c(this.__db, true, new Callable<q>() {
            @Override
            public q call() throws Exception {
                // f() in finally runs whether or not the insert throws; n() is reached only after
                // f(userEntity) returns.
                UserDaoImpl.this.__db.c();
                try {
                    UserDaoImpl.this.__insertionAdapterOfUserEntity.f(userEntity);
                    UserDaoImpl.this.__db.n();
                    return q.a;
                } finally {
                    UserDaoImpl.this.__db.f();
                }
            }
        }, continuation);
    }

    @Override
    public j.a.w1.b_2<UserEntity> observeUser() {
        // LIMIT 1 reads at most one row even if the table holds more; the query takes no
        // arguments.
        final p query = p.g("SELECT * FROM `user` LIMIT 1", 0);
        // Names user, the only table this query reads.
        return g_2.a(this.__db, true, new String[]{"user"}, new Callable<UserEntity>() {
            @Override
            public UserEntity call() throws Exception {
                UserEntity userEntity;
                UserDaoImpl.this.__db.c();
                try {
                    Cursor cursor = f.s.v.b_2.c(UserDaoImpl.this.__db, query, false, null);
                    try {
                        // Columns are looked up by name, so their order in the table does not
                        // matter.
                        int idColumn = e_2.x(cursor, "id");
                        int deviceIdColumn = e_2.x(cursor, "deviceID");
                        int privateKeyColumn = e_2.x(cursor, "privateKey");
                        int publicKeyColumn = e_2.x(cursor, "publicKey");
                        int ipColumn = e_2.x(cursor, "ip");
                        int lastModifiedColumn = e_2.x(cursor, "lastModified");
                        // An empty table yields null instead of an entity.
                        if (cursor.moveToFirst()) {
                            userEntity = new UserEntity(cursor.isNull(idColumn) ? null : cursor.getString(idColumn), cursor.isNull(deviceIdColumn) ? null : cursor.getString(deviceIdColumn), cursor.isNull(privateKeyColumn) ? null : cursor.getString(privateKeyColumn), cursor.isNull(publicKeyColumn) ? null : cursor.getString(publicKeyColumn), cursor.isNull(ipColumn) ? null : cursor.getString(ipColumn), cursor.isNull(lastModifiedColumn) ? null : cursor.getString(lastModifiedColumn));
                        } else {
                            userEntity = null;
                        }
                        // Reached only after the row is fully read; the cursor is closed before
                        // the outer f() runs.
                        UserDaoImpl.this.__db.n();
                        return userEntity;
                    } finally {
                        cursor.close();
                    }
                } finally {
                    UserDaoImpl.this.__db.f();
                }
            }

            @Override
            public void finalize() {
                query.k();
            }
        });
    }
}
