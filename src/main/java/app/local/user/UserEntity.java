package app.local.user;

import b.w.c.j_2;

import g.a.a.a.a_2;

/**
 * Six string fields, compared in equals and combined in hashCode in one order: id, deviceId,
 * privateKey, publicKey, ip, lastModified.
 */
public final class UserEntity {
    public final String id;
    public final String deviceId;
    public final String privateKey;
    public final String publicKey;
    public final String ip;
    public final String lastModified;

    /**
     * Every field is the empty string, so any two instances made this way are equal.
     */
    public UserEntity() {
        this("", "", "", "", "", "");
    }

    public UserEntity(String id, String deviceId, String privateKey, String publicKey, String ip, String lastModified) {
        j_2.e(id, "id");
        j_2.e(deviceId, "deviceID");
        j_2.e(privateKey, "privateKey");
        j_2.e(publicKey, "publicKey");
        j_2.e(ip, "ip");
        j_2.e(lastModified, "lastModified");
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
        if (!j_2.a(this.id, userEntity.id)) {
            return false;
        }
        if (!j_2.a(this.deviceId, userEntity.deviceId)) {
            return false;
        }
        if (!j_2.a(this.privateKey, userEntity.privateKey)) {
            return false;
        }
        if (!j_2.a(this.publicKey, userEntity.publicKey)) {
            return false;
        }
        if (!j_2.a(this.ip, userEntity.ip)) {
            return false;
        }
        if (!j_2.a(this.lastModified, userEntity.lastModified)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // lastModified is added last, outside the nested calls. Change the order here and in
        // equals together, or equal entities may hash apart.
        return this.lastModified.hashCode() + a_2.x(this.ip, a_2.x(this.publicKey, a_2.x(this.privateKey, a_2.x(this.deviceId, this.id.hashCode() * 31, 31), 31), 31), 31);
    }

    @Override
    public String toString() {
        // Every field is printed, with labels matching the user table's column names, such as
        // deviceID.
        StringBuilder builder = a_2.w("UserEntity(id=");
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
        return a_2.n(builder, this.lastModified, ')');
    }
}
