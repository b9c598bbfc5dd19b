/*
 * Value object for one country row with id, name and image, compared, hashed and printed by all
 * three fields. The four-argument constructor can fill chosen fields with empty strings, which is
 * how the no-argument constructor yields an all-empty entity.
 */
package app.data.local.servers;

import kotlin.jvm.internal.Intrinsics;

public final class CountryEntity {
    public final String id;
    public final String name;
    public final String image;

    public CountryEntity() {
        // Mask 7 sets bits 1, 2 and 4, so id, name and image all become empty strings and the null
        // arguments are dropped.
        this(null, null, null, 7);
    }

    public CountryEntity(String id, String name, String image) {

        this.id = id;
        this.name = name;
        this.image = image;
    }

    // Each set bit in mask picks an empty string for that field; the others keep the value passed.
    public CountryEntity(String id, String name, String image, int mask) {
        // Example: mask 2 keeps id and image as passed and blanks only name, since 2 & 1 and 2 & 4
        // are both zero.
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? "" : image);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CountryEntity)) {
            return false;
        }
        CountryEntity entity = (CountryEntity) other;
        // Intrinsics.areEqual treats two nulls as equal and never calls equals on a null field.
        if (!Intrinsics.areEqual(id, entity.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, entity.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(image, entity.image)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the field hashes as (31 * id + name) * 31 + image, so entities that are equal
        // by equals get equal hashes.
        int result = id.hashCode() * 31;
        result = (name.hashCode() + result) * 31;
        return image.hashCode() + result;
    }

    @Override
    public String toString() {
        return new StringBuilder("CountryEntity(id=").append(id).append(", name=").append(name)
                .append(", image=").append(image).append(')').toString();
    }

}
