/*
 * Holds two static values set once during class initialization: the Metadata class object and a
 * plain Object that can serve as a monitor.
 */
package app.internal.meta;

import kotlin.Metadata;

public final class MetadataHolder {
    public static final Class<Metadata> metadataClass;
    public static final Object lock;

    static {
        metadataClass = Metadata.class;
        lock = new Object();
    }
}
