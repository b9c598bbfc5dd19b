/*
 * Stores and reads countries with their servers through ServerDao. On write, each domain Country
 * becomes one CountryEntity plus ServerEntity rows tagged with that country's id, handed to the
 * DAO together. On read, the DAO's relation flow is wrapped so every emission is rebuilt into
 * domain Country objects with their Server lists. refreshCountries only purges through the DAO and
 * loads nothing back.
 */
package app.data.local.servers

import app.domain.country.CountryRepository
import com.selnetra.app.domain.models.Country
import com.selnetra.app.domain.models.Server
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ServersLocalDataSourceImpl(
    private val serverDao: ServerDao
) : CountryRepository {

    /**
     * Nothing is mapped until a collector subscribes, and each DAO emission yields one mapped
     * list.
     */
    override fun observeCountries(): Flow<List<Country>> {
        return countries(serverDao.observeCountries())
    }

    override suspend fun refreshCountries() {
        return serverDao.purge()
    }

    override suspend fun saveCountries(countries: List<Country>) {
        // Makes one DAO call per country, so an empty list makes no calls; an exception from the
        // DAO ends the loop and later countries are not inserted.
        return countries.forEach { country ->
            val countryEntity = CountryEntity(country.id, country.name, country.image)
            val serverEntities = country.servers.map { server ->
                ServerEntity(server.id, country.id, server.name, server.ip, server.dns, server.publicKey)
            }
            serverDao.insertCountryWithServers(countryEntity, serverEntities)
        }
    }

    // Maps the stored country/server relations to domain countries
    private class countries(
        private val flow: Flow<List<CountryServersRelation>>
    ) : Flow<List<Country>> {

        override suspend fun collect(collector: FlowCollector<List<Country>>) {
            return flow.collect { relations ->
                val countries = relations.map { relation ->
                    val countryEntity = relation.country
                    val serverEntities = relation.servers
                    Country(
                        countryEntity.id,
                        countryEntity.name,
                        countryEntity.image,
                        serverEntities.map { serverEntity ->
                            Server(
                                serverEntity.id,
                                serverEntity.name,
                                serverEntity.ip,
                                serverEntity.dns,
                                serverEntity.publicKey
                            )
                        }
                    )
                }
                // Emits once per upstream list, keeping the order of the relations.
                collector.emit(countries)
            }
        }
    }
}
