/*
 * Opens the Room database AppDatabase in the file vpnmask.db, with SQLite's open helper swapped
 * for the SQLCipher SupportFactory from the injected provider, so the file on disk is encrypted
 * under that factory's passphrase.
 */
package app.di.providers;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.selnetra.app.framework.local.AppDatabase;

import javax.inject.Provider;

import net.sqlcipher.database.SupportFactory;

public final class AppDatabaseProvider implements Provider {
    public final DatabaseModule module;
    public final Provider<Context> contextProvider;
    public final Provider<SupportFactory> supportFactoryProvider;

    @Override
    public Object get() {
        Context context = contextProvider.get();
        // If this factory comes from SupportFactoryProvider, fetching it can delete a vpnmask.db
        // that has no stored passphrase, so that delete happens before Room touches the file.
        SupportFactory supportFactory = supportFactoryProvider.get();
        // Each get() builds a new database object over the same file name; this class keeps none
        // of them.
        RoomDatabase.Builder<AppDatabase> roomBuilder = Room.databaseBuilder(context, AppDatabase.class, "vpnmask.db");
        // Encrypted open helper
        roomBuilder.openHelperFactory(supportFactory);
        // The factory goes in before build(); the file then opens only with the passphrase it was
        // created with.
        RoomDatabase database = roomBuilder.build();
        return (AppDatabase) database;
    }

    public AppDatabaseProvider(DatabaseModule module, Provider<Context> contextProvider,
            Provider<SupportFactory> supportFactoryProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.supportFactoryProvider = supportFactoryProvider;
    }
}
