/*
 * Holds one server record as six immutable, non-null strings: identifier, country identifier,
 * name, IP, DNS and public key. Equality, hashing and the text form all cover every field in the
 * same order, so two instances with identical strings are interchangeable as map keys or set
 * members.
 */
package app.data.local.servers;

import kotlin.jvm.internal.Intrinsics;

public final class ServerEntity {
    public final String id;
    public final String countryId;
    public final String name;
    public final String ip;
    public final String dns;
    public final String publicKey;

    /**
     * Every field is set to an empty string, so the instance passes the non-null checks in the
     * main constructor.
     */
    public ServerEntity() {
        this("", "", "", "", "", "");
    }

    /**
     * Every argument is checked before any field is assigned, so a null throws and no partly built
     * instance exists; the error names countryId as countryID.
     */
    public ServerEntity(String id, String countryId, String name, String ip, String dns, String publicKey) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(countryId, "countryID");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(ip, "ip");
        Intrinsics.checkNotNullParameter(dns, "dns");
        Intrinsics.checkNotNullParameter(publicKey, "publicKey");
        this.id = id;
        this.countryId = countryId;
        this.name = name;
        this.ip = ip;
        this.dns = dns;
        this.publicKey = publicKey;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServerEntity)) {
            return false;
        }
        ServerEntity serverEntity = (ServerEntity) obj;
        if (!Intrinsics.areEqual(this.id, serverEntity.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.countryId, serverEntity.countryId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, serverEntity.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ip, serverEntity.ip)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dns, serverEntity.dns)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.publicKey, serverEntity.publicKey)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields as hash = hash * 31 + next, starting from id. If id hashes to 1 and the
        // others to 0, the result is 31^5 = 28629151; real values wrap silently on int overflow.
        return this.publicKey.hashCode() + (this.dns.hashCode() + (this.ip.hashCode() + (this.name.hashCode() + (this.countryId.hashCode() + this.id.hashCode() * 31) * 31) * 31) * 31) * 31;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ServerEntity(id=");
        builder.append(this.id);
        builder.append(", countryID=");
        builder.append(this.countryId);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", ip=");
        builder.append(this.ip);
        builder.append(", dns=");
        builder.append(this.dns);
        builder.append(", publicKey=");
        return builder.append(this.publicKey).append(')').toString();
    }
}
