/*
 * Room-backed storage for country and server rows. The constructor builds two INSERT OR REPLACE
 * adapters and two shared DELETE statements on one database; each suspending method wraps its work
 * in a Callable run through CoroutinesRoom.execute, and each Callable opens its own transaction.
 * observeCountries returns a Flow that runs its query again when the server or country table
 * changes, reading the countries first and then filling their server lists in bulk through
 * loadServersByCountry. Statements are acquired per call and released in finally blocks, except
 * the observed query, which lives as long as its Callable.
 */
package app.data.local.servers;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.common.util.shared.Helpers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class ServerDaoImpl implements ServerDao {
    /**
     * Database behind every adapter, statement and transaction here; the Callables reach it
     * through ServerDaoImpl.this.
     */
    public final RoomDatabase __db;
    /**
     * Writes country rows; with INSERT OR REPLACE, a row that breaks a uniqueness constraint
     * replaces the existing row instead of failing the insert.
     */
    public final EntityInsertionAdapter<CountryEntity> __insertionAdapterOfCountryEntity;
    /**
     * Same conflict rule for server rows, binding six columns in the order of its column list.
     */
    public final EntityInsertionAdapter<ServerEntity> __insertionAdapterOfServerEntity;
    /**
     * Shared statements are prepared once and handed out by acquire; every acquire in this class
     * is paired with a release in a finally block.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteCountries;
    /**
     * DeleteServersTask reads this field directly and runs it the same way deleteCountries runs
     * the country statement.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteServers;

    public ServerDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCountryEntity = new EntityInsertionAdapter<CountryEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `country` (`id`,`name`,`image`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CountryEntity entity) {
                // Parameter indexes start at 1 and follow the column list in createQuery: 1 is id,
                // 2 is name, 3 is image. A null field binds SQL NULL rather than a string.
                String value = entity.id;
                if (value == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value);
                }

                value = entity.name;
                if (value == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value);
                }

                value = entity.image;
                if (value == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value);
                }

            }
        };
        this.__insertionAdapterOfServerEntity = new EntityInsertionAdapter<ServerEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `server` (`id`,`countryID`,`name`,`ip`,`dns`,`publicKey`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ServerEntity entity) {
                // Indexes 1 to 6 are id, countryID, name, ip, dns and publicKey; the entity's
                // countryId field feeds the countryID column.
                String value = entity.id;
                if (value == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value);
                }

                value = entity.countryId;
                if (value == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value);
                }

                value = entity.name;
                if (value == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value);
                }

                value = entity.ip;
                if (value == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value);
                }

                value = entity.dns;
                if (value == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value);
                }

                value = entity.publicKey;
                if (value == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value);
                }

            }
        };
        // Clears the whole server table, since the statement has no WHERE clause.
        this.__preparedStmtOfDeleteServers = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM server";
            }
        };
        // Clears the whole country table in the same way.
        this.__preparedStmtOfDeleteCountries = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM country";
            }
        };
    }

    @Override
    public Object deleteCountries(final Continuation<? super Unit> continuation) {
        // The true argument marks the call as transactional for CoroutinesRoom; the Callable also
        // opens its own transaction, so the delete commits only if executeUpdateDelete returns
        // normally.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                SupportSQLiteStatement _stmt = ServerDaoImpl.this.__preparedStmtOfDeleteCountries.acquire();
                ServerDaoImpl.this.__db.beginTransaction();

                Unit result;
                try {
                    _stmt.executeUpdateDelete();
                    // Skipped when the delete throws, so endTransaction rolls back and the
                    // exception reaches the caller through the continuation.
                    ServerDaoImpl.this.__db.setTransactionSuccessful();
                    result = Unit.INSTANCE;
                } finally {
                    ServerDaoImpl.this.__db.endTransaction();
                    ServerDaoImpl.this.__preparedStmtOfDeleteCountries.release(_stmt);
                }

                return result;
            }
        }, continuation);
    }

    @Override
    public Object purge(Continuation<? super Unit> continuation) {
        // No SQL runs here; the purge steps live in Helpers.purge, which receives this dao and the
        // caller's continuation.
        return Helpers.purge(this, continuation);
    }

    @Override
    public Object getRandomServer(Continuation<? super ServerEntity> continuation) {
        // Reads every column of one row picked by RANDOM(); an empty table returns no row.
        String _sql = "\n      SELECT *\n      FROM `server`\n      ORDER BY RANDOM()\n      LIMIT 1\n    ";
        // Takes no bind arguments; the query object is released in the inner finally after the
        // cursor closes, so each call acquires a fresh one.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Passed to CoroutinesRoom so that cancelling the calling coroutine can also cancel the
        // running query.
        CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.__db, true, _cancellationSignal, new Callable<ServerEntity>() {
            public ServerEntity call() throws Exception {
                ServerDaoImpl.this.__db.beginTransaction();

                ServerEntity server;
                try {
                    Cursor _cursor = DBUtil.query(ServerDaoImpl.this.__db, _statement, false, null);

                    try {
                        // Column positions are looked up by name once, before the row is read; a
                        // missing column throws instead of letting the code read the wrong index.
                        int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryID");
                        int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
                        int _cursorIndexOfDns = CursorUtil.getColumnIndexOrThrow(_cursor, "dns");
                        int _cursorIndexOfPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "publicKey");
                        ServerEntity _result = null;
                        // Only the first row is read; moveToFirst returns false on an empty
                        // result, which leaves _result null, and the caller then receives null.
                        if (_cursor.moveToFirst()) {
                            String _tmpId;
                            // Each column turns SQL NULL into a Java null instead of calling
                            // getString on it.
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null;
                            } else {
                                _tmpId = _cursor.getString(_cursorIndexOfId);
                            }

                            String _tmpCountryId;
                            if (_cursor.isNull(_cursorIndexOfCountryId)) {
                                _tmpCountryId = null;
                            } else {
                                _tmpCountryId = _cursor.getString(_cursorIndexOfCountryId);
                            }

                            String _tmpName;
                            if (_cursor.isNull(_cursorIndexOfName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _cursor.getString(_cursorIndexOfName);
                            }

                            String _tmpIp;
                            if (_cursor.isNull(_cursorIndexOfIp)) {
                                _tmpIp = null;
                            } else {
                                _tmpIp = _cursor.getString(_cursorIndexOfIp);
                            }

                            String _tmpDns;
                            if (_cursor.isNull(_cursorIndexOfDns)) {
                                _tmpDns = null;
                            } else {
                                _tmpDns = _cursor.getString(_cursorIndexOfDns);
                            }

                            String _tmpPublicKey;
                            if (_cursor.isNull(_cursorIndexOfPublicKey)) {
                                _tmpPublicKey = null;
                            } else {
                                _tmpPublicKey = _cursor.getString(_cursorIndexOfPublicKey);
                            }

                            _result = new ServerEntity(_tmpId, _tmpCountryId, _tmpName, _tmpIp, _tmpDns, _tmpPublicKey);
                        }

                        // Marked successful only after the row is built, so an exception from the
                        // cursor ends the transaction without a commit.
                        ServerDaoImpl.this.__db.setTransactionSuccessful();
                        server = _result;
                    } finally {
                        _cursor.close();
                        _statement.release();
                    }
                } finally {
                    ServerDaoImpl.this.__db.endTransaction();
                }

                return server;
            }
        }, continuation);
    }

    @Override
    public Object getServerByName(final String name, Continuation<? super ServerEntity> continuation) {
        // Matches the servers whose name equals the bound argument; more than one row may match.
        String _sql = " \n      SELECT *\n      FROM `server`\n      WHERE `name` = ?\n    ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null name binds SQL NULL, and name = NULL is never true in SQL, so the result is then
        // null.
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }

        CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.__db, true, _cancellationSignal, new Callable<ServerEntity>() {
            public ServerEntity call() throws Exception {
                ServerDaoImpl.this.__db.beginTransaction();

                ServerEntity server;
                try {
                    Cursor _cursor = DBUtil.query(ServerDaoImpl.this.__db, _statement, false, null);

                    try {
                        int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryID");
                        int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
                        int _cursorIndexOfDns = CursorUtil.getColumnIndexOrThrow(_cursor, "dns");
                        int _cursorIndexOfPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "publicKey");
                        ServerEntity _result = null;
                        // Only the first matching row becomes the result; the query has no ORDER
                        // BY, so when several servers share a name, the one returned is not fixed.
                        if (_cursor.moveToFirst()) {
                            String _tmpId;
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null;
                            } else {
                                _tmpId = _cursor.getString(_cursorIndexOfId);
                            }

                            String _tmpCountryId;
                            if (_cursor.isNull(_cursorIndexOfCountryId)) {
                                _tmpCountryId = null;
                            } else {
                                _tmpCountryId = _cursor.getString(_cursorIndexOfCountryId);
                            }

                            String _tmpName;
                            if (_cursor.isNull(_cursorIndexOfName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _cursor.getString(_cursorIndexOfName);
                            }

                            String _tmpIp;
                            if (_cursor.isNull(_cursorIndexOfIp)) {
                                _tmpIp = null;
                            } else {
                                _tmpIp = _cursor.getString(_cursorIndexOfIp);
                            }

                            String _tmpDns;
                            if (_cursor.isNull(_cursorIndexOfDns)) {
                                _tmpDns = null;
                            } else {
                                _tmpDns = _cursor.getString(_cursorIndexOfDns);
                            }

                            String _tmpPublicKey;
                            if (_cursor.isNull(_cursorIndexOfPublicKey)) {
                                _tmpPublicKey = null;
                            } else {
                                _tmpPublicKey = _cursor.getString(_cursorIndexOfPublicKey);
                            }

                            _result = new ServerEntity(_tmpId, _tmpCountryId, _tmpName, _tmpIp, _tmpDns, _tmpPublicKey);
                        }

                        ServerDaoImpl.this.__db.setTransactionSuccessful();
                        server = _result;
                    } finally {
                        _cursor.close();
                        _statement.release();
                    }
                } finally {
                    ServerDaoImpl.this.__db.endTransaction();
                }

                return server;
            }
        }, continuation);
    }

    @Override
    public Object insertCountryWithServers(final CountryEntity country, final List<ServerEntity> servers, Continuation<? super Unit> continuation) {
        // Both inserts share one transaction, so a failure on any server row also rolls back the
        // country row.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                ServerDaoImpl.this.__db.beginTransaction();

                try {
                    // The country is written before its servers; an empty servers list adds
                    // nothing after it.
                    ServerDaoImpl.this.__insertionAdapterOfCountryEntity.insert(country);
                    ServerDaoImpl.this.__insertionAdapterOfServerEntity.insert(servers);
                    ServerDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ServerDaoImpl.this.__db.endTransaction();
                }

            }
        }, continuation);
    }

    @Override
    public Flow<List<CountryServersRelation>> observeCountries() {
        // The query is acquired once for the whole Flow rather than once per run, because the
        // Callable below runs again each time the Flow refreshes.
        String _sql = "SELECT * FROM country";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table names server and country tell Room which changes make the Flow run the query
        // again and emit a new list.
        return CoroutinesRoom.createFlow(this.__db, true, new String[]{"server", "country"}, new Callable<List<CountryServersRelation>>() {
            @Override
            protected void finalize() {
                // Releases the shared query only when the Callable is garbage collected, since the
                // query must outlive every rerun.
                _statement.release();
            }

            public List<CountryServersRelation> call() throws Exception {
                ServerDaoImpl.this.__db.beginTransaction();

                ArrayList<CountryServersRelation> _result;
                try {
                    Cursor _cursor = DBUtil.query(ServerDaoImpl.this.__db, _statement, true, null);

                    try {
                        int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                        // Keyed by country id; each value is the list that loadServersByCountry
                        // fills and that the matching relation later holds.
                        ArrayMap<String, ArrayList<ServerEntity>> _collectionServers = new ArrayMap<>();

                        // The first pass over the rows only collects ids; a repeated id reuses its
                        // existing list, so duplicate rows share one list.
                        while (_cursor.moveToNext()) {
                            String _item = _cursor.getString(_cursorIndexOfId);
                            ArrayList<ServerEntity> _tmpServerCollection = _collectionServers.get(_item);
                            if (_tmpServerCollection == null) {
                                _tmpServerCollection = new ArrayList<>();
                                _collectionServers.put(_item, _tmpServerCollection);
                            }
                        }

                        // Rewinds to before the first row so that the second loop's moveToNext
                        // starts again at row 0.
                        _cursor.moveToPosition(-1);
                        // Fills every list in the map with servers whose countryID matches a key,
                        // all within this transaction.
                        ServerDaoImpl.this.loadServersByCountry(_collectionServers);
                        _result = new ArrayList<>(_cursor.getCount());

                        while (_cursor.moveToNext()) {
                            CountryEntity _tmpCountry;
                            // A row whose three columns are all NULL gives a null country in its
                            // relation.
                            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfImage)) {
                                _tmpCountry = null;
                            } else {
                                String _tmpId;
                                if (_cursor.isNull(_cursorIndexOfId)) {
                                    _tmpId = null;
                                } else {
                                    _tmpId = _cursor.getString(_cursorIndexOfId);
                                }

                                String _tmpName;
                                if (_cursor.isNull(_cursorIndexOfName)) {
                                    _tmpName = null;
                                } else {
                                    _tmpName = _cursor.getString(_cursorIndexOfName);
                                }

                                String _tmpImage;
                                if (_cursor.isNull(_cursorIndexOfImage)) {
                                    _tmpImage = null;
                                } else {
                                    _tmpImage = _cursor.getString(_cursorIndexOfImage);
                                }

                                _tmpCountry = new CountryEntity(_tmpId, _tmpName, _tmpImage);
                            }

                            String _item = _cursor.getString(_cursorIndexOfId);
                            // The list comes straight from the map, so it is the same object that
                            // loadServersByCountry filled; the fallback gives an empty list, so a
                            // relation never holds a null list.
                            ArrayList<ServerEntity> _tmpServerCollection = _collectionServers.get(_item);
                            if (_tmpServerCollection == null) {
                                _tmpServerCollection = new ArrayList<>();
                            }

                            // Example: country rows de and fr, with servers s1 and s2 both under
                            // de, give [(de, [s1, s2]), (fr, [])] in the order the rows came back.
                            CountryServersRelation _relation = new CountryServersRelation(_tmpCountry, _tmpServerCollection);
                            _result.add(_relation);
                        }

                        // Committed only after every row has been converted; any exception ends
                        // the transaction without a commit.
                        ServerDaoImpl.this.__db.setTransactionSuccessful();
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    ServerDaoImpl.this.__db.endTransaction();
                }

                return _result;
            }
        });
    }

    /**
     * Fills the lists already in _map with server rows whose countryID is one of the map's keys;
     * it only adds to those lists and never creates or removes keys. It opens no transaction of
     * its own and relies on the caller's, as in observeCountries. An empty map returns at once
     * without running a query.
     */
    public final void loadServersByCountry(ArrayMap<String, ArrayList<ServerEntity>> _map) {
        Set<String> _keySet = _map.keySet();
        if (!_keySet.isEmpty()) {
            // SQLite caps bind parameters, so larger maps are loaded in chunks of 999 keys.
            if (_map.size() > 999) {
                // Chunk maps reuse the original list objects as their values, so servers added
                // through a chunk land in the lists of _map itself.
                ArrayMap<String, ArrayList<ServerEntity>> _tmpInnerMap = new ArrayMap<>(999);

                int _tmpIndex = 0;
                int _mapIndex = 0;
                final int _limit = _map.size();
                while (_mapIndex < _limit) {
                    // Example: 2500 keys give recursive calls for keys 0 to 998 and 999 to 1997
                    // inside the loop, then the remaining 502 in the check after it.
                    _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                    _mapIndex++;
                    _tmpIndex++;
                    if (_tmpIndex == 999) {
                        this.loadServersByCountry(_tmpInnerMap);
                        _tmpInnerMap = new ArrayMap<>(999);
                        _tmpIndex = 0;
                    }
                }

                // Flushes the last partial chunk; when the size is an exact multiple of 999,
                // _tmpIndex is 0 here and nothing more runs.
                if (_tmpIndex > 0) {
                    this.loadServersByCountry(_tmpInnerMap);
                }

            } else {
                StringBuilder _stringBuilder = new StringBuilder();
                _stringBuilder.append("SELECT `id`,`countryID`,`name`,`ip`,`dns`,`publicKey` FROM `server` WHERE `countryID` IN (");
                int _inputSize = _keySet.size();
                // Adds one ? per key, separated by commas; for 3 keys the clause becomes IN
                // (?,?,?).
                StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
                _stringBuilder.append(")");
                String _sql = _stringBuilder.toString();
                int _argCount = 0 + _inputSize;
                RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
                int _argIndex = 1;
                Iterator<String> _keyIterator = _keySet.iterator();

                // Keys are bound in key-set iteration order, starting at index 1; the order does
                // not matter for IN.
                while (_keyIterator.hasNext()) {
                    String _item = _keyIterator.next();
                    // A null key binds NULL, which IN never matches, so the list for that key
                    // stays empty.
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindString(_argIndex, _item);
                    }

                    ++_argIndex;
                }

                Cursor _cursor = DBUtil.query(this.__db, _stmt, false, null);

                try {
                    int _cursorIndexOfCountryId = CursorUtil.getColumnIndex(_cursor, "countryID");
                    // If the result has no countryID column, nothing is loaded, because no row
                    // could be matched to a key.
                    if (_cursorIndexOfCountryId != -1) {
                        int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        int _cursorIndexOfCountryId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "countryID");
                        int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
                        int _cursorIndexOfDns = CursorUtil.getColumnIndexOrThrow(_cursor, "dns");
                        int _cursorIndexOfPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "publicKey");

                        while (_cursor.moveToNext()) {
                            String _tmpKey = _cursor.getString(_cursorIndexOfCountryId);
                            // Rows whose countryID is not a key are skipped, since a null list
                            // here means no owner in this map.
                            ArrayList<ServerEntity> _tmpRelation = _map.get(_tmpKey);
                            if (_tmpRelation != null) {
                                String _tmpId;
                                if (_cursor.isNull(_cursorIndexOfId)) {
                                    _tmpId = null;
                                } else {
                                    _tmpId = _cursor.getString(_cursorIndexOfId);
                                }

                                String _tmpCountryId;
                                if (_cursor.isNull(_cursorIndexOfCountryId_1)) {
                                    _tmpCountryId = null;
                                } else {
                                    _tmpCountryId = _cursor.getString(_cursorIndexOfCountryId_1);
                                }

                                String _tmpName;
                                if (_cursor.isNull(_cursorIndexOfName)) {
                                    _tmpName = null;
                                } else {
                                    _tmpName = _cursor.getString(_cursorIndexOfName);
                                }

                                String _tmpIp;
                                if (_cursor.isNull(_cursorIndexOfIp)) {
                                    _tmpIp = null;
                                } else {
                                    _tmpIp = _cursor.getString(_cursorIndexOfIp);
                                }

                                String _tmpDns;
                                if (_cursor.isNull(_cursorIndexOfDns)) {
                                    _tmpDns = null;
                                } else {
                                    _tmpDns = _cursor.getString(_cursorIndexOfDns);
                                }

                                String _tmpPublicKey;
                                if (_cursor.isNull(_cursorIndexOfPublicKey)) {
                                    _tmpPublicKey = null;
                                } else {
                                    _tmpPublicKey = _cursor.getString(_cursorIndexOfPublicKey);
                                }

                                ServerEntity _item_1 = new ServerEntity(_tmpId, _tmpCountryId, _tmpName, _tmpIp, _tmpDns, _tmpPublicKey);
                                // Appended in cursor order, so each country's servers keep the
                                // order in which the query returned them.
                                _tmpRelation.add(_item_1);
                            }
                        }
                    }
                } finally {
                    _cursor.close();
                }

            }
        }
    }
}
