/*
 * Declares storage for countries and their servers: suspending inserts, lookups and deletes that
 * take a Continuation and return Object, plus a Flow of countries with their servers.
 */
package app.data.local.servers;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface ServerDao {
    Object insertCountryWithServers(CountryEntity country, List<ServerEntity> servers, Continuation<? super Unit> continuation);

    Flow<List<CountryServersRelation>> observeCountries();

    /**
     * The server arrives through the continuation; in ServerDaoImpl an empty table gives null.
     */
    Object getRandomServer(Continuation<? super ServerEntity> continuation);

    Object getServerByName(String name, Continuation<? super ServerEntity> continuation);

    Object deleteCountries(Continuation<? super Unit> continuation);

    Object purge(Continuation<? super Unit> continuation);
}
