package app.data.local.servers;

import b.w.c.j_2;

import g.a.a.a.a_2;

/**
 * Six string fields, compared in equals and combined in hashCode in one order: id, countryId,
 * name, ip, dns, publicKey.
 */
public final class ServerEntity {
    public final String id;
    public final String countryId;
    public final String name;
    public final String ip;
    public final String dns;
    public final String publicKey;

    /**
     * Every field is the empty string, so any two instances made this way are equal.
     */
    public ServerEntity() {
        this("", "", "", "", "", "");
    }

    public ServerEntity(String id, String countryId, String name, String ip, String dns, String publicKey) {
        j_2.e(id, "id");
        j_2.e(countryId, "countryID");
        j_2.e(name, "name");
        j_2.e(ip, "ip");
        j_2.e(dns, "dns");
        j_2.e(publicKey, "publicKey");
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
        if (!j_2.a(this.id, serverEntity.id)) {
            return false;
        }
        if (!j_2.a(this.countryId, serverEntity.countryId)) {
            return false;
        }
        if (!j_2.a(this.name, serverEntity.name)) {
            return false;
        }
        if (!j_2.a(this.ip, serverEntity.ip)) {
            return false;
        }
        if (!j_2.a(this.dns, serverEntity.dns)) {
            return false;
        }
        if (!j_2.a(this.publicKey, serverEntity.publicKey)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // publicKey is added last, outside the nested calls. Change the field order here and in
        // equals together, or equal entities may hash apart.
        return this.publicKey.hashCode() + a_2.x(this.dns, a_2.x(this.ip, a_2.x(this.name, a_2.x(this.countryId, this.id.hashCode() * 31, 31), 31), 31), 31);
    }

    @Override
    public String toString() {
        // Labels follow the column naming, so countryId prints as "countryID".
        StringBuilder builder = a_2.w("ServerEntity(id=");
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
        return a_2.n(builder, this.publicKey, ')');
    }
}
