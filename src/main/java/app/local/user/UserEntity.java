/*
 * Holds the stored user as six immutable, non-null strings: identifier, device identifier, private
 * and public key, IP and last-modified value. UserDaoImpl writes these fields to the user table by
 * position and rebuilds instances from query rows. Equality and hashing cover every field.
 */
package app.local.user;

import kotlin.jvm.internal.Intrinsics;

public final class UserEntity {
    public final String id;
    public final String deviceId;
    public final String privateKey;
    public final String publicKey;
    public final String ip;
    public final String lastModified;

    /**
     * Every field is set to an empty string, so the instance passes the checks in the main
     * constructor.
     */
    public UserEntity() {
        this("", "", "", "", "", "");
    }

    /**
     * A null argument throws before any field is assigned.
     */
    public UserEntity(String id, String deviceId, String privateKey, String publicKey, String ip, String lastModified) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(deviceId, "deviceID");
        Intrinsics.checkNotNullParameter(privateKey, "privateKey");
        Intrinsics.checkNotNullParameter(publicKey, "publicKey");
        Intrinsics.checkNotNullParameter(ip, "ip");
        Intrinsics.checkNotNullParameter(lastModified, "lastModified");
        this.id = id;
        this.deviceId = deviceId;
        this.privateKey = privateKey;
        this.publicKey = publicKey;
        this.ip = ip;
        this.lastModified = lastModified;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserEntity)) {
            return false;
        }
        UserEntity userEntity = (UserEntity) obj;
        // Comparison stops at the first differing field, in declaration order.
        if (!Intrinsics.areEqual(this.id, userEntity.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceId, userEntity.deviceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.privateKey, userEntity.privateKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.publicKey, userEntity.publicKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ip, userEntity.ip)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastModified, userEntity.lastModified)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes as ((((id*31 + deviceId)*31 + privateKey)*31 + publicKey)*31 + ip)*31 +
        // lastModified, using each string's hash. With deviceId hashing to 1 and the rest to 0,
        // the result is 31^4 = 923521.
        return this.lastModified.hashCode() + (this.ip.hashCode() + (this.publicKey.hashCode() + (this.privateKey.hashCode() + (this.deviceId.hashCode() + this.id.hashCode() * 31) * 31) * 31) * 31) * 31;
    }

    @Override
    public String toString() {
        // The text lists all six fields, both keys included, and labels deviceId as deviceID.
        StringBuilder builder = new StringBuilder("UserEntity(id=");
        builder.append(this.id);
        builder.append(", deviceID=");
        builder.append(this.deviceId);
        builder.append(", privateKey=");
        builder.append(this.privateKey);
        builder.append(", publicKey=");
        builder.append(this.publicKey);
        builder.append(", ip=");
        builder.append(this.ip);
        builder.append(", lastModified=");
        return builder.append(this.lastModified).append(')').toString();
    }
}
