/*
 * Pairs one country with its list of servers, with equality, hashing and text built from both
 * parts. ServerDaoImpl.observeCountries builds one of these for each country row, and the
 * no-argument constructor gives an all-empty country with an empty list.
 */
package app.data.local.servers;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CountryServersRelation {
    public final CountryEntity country;
    public final List<ServerEntity> servers;

    public CountryServersRelation(CountryEntity country, List<ServerEntity> servers) {
        this.country = country;
        this.servers = servers;
    }

    public CountryServersRelation() {
        // Mask 7 blanks all three country fields to empty strings.
        this.country = new CountryEntity(null, null, null, 7);
        this.servers = CollectionsKt.emptyList();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CountryServersRelation)) {
            return false;
        }
        CountryServersRelation relation = (CountryServersRelation) other;
        if (!Intrinsics.areEqual(country, relation.country)) {
            return false;
        }
        // List equality compares elements in order, so the same servers in a different order make
        // two relations unequal.
        if (!Intrinsics.areEqual(servers, relation.servers)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is 31 times the country hash plus the list hash, using the same two parts that
        // equals checks.
        int result = country.hashCode() * 31;
        return servers.hashCode() + result;
    }

    @Override
    public String toString() {
        return new StringBuilder("CountryServersRelation(country=").append(country).append(", servers=").append(servers)
                .append(')').toString();
    }

}
