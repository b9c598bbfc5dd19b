package app.di.providers;

import android.content.Context;

import com.selnetra.app.framework.local.AppDatabase;

import net.sqlcipher.database.SupportFactory;

/**
 * Builds the AppDatabase stored in vpnmask.db; each get() builds a new instance.
 */
public final class AppDatabaseProvider implements i.a.a_2 {
    public final DatabaseModule module;
    public final i.a.a_2<Context> contextProvider;
    public final i.a.a_2<SupportFactory> supportFactoryProvider;

    @Override
    public Object get() {
        Context context = contextProvider.get();
        SupportFactory supportFactory = supportFactoryProvider.get();
        f.s.n.a_2 roomBuilder = f.i.b.e_2.t(context, AppDatabase.class, "vpnmask.db");
        // Encrypted open helper
        roomBuilder.g_3 = supportFactory;
        // The factory must be set before b(); the file then opens only with the passphrase it was
        // created with.
        f.s.n database = roomBuilder.b();
        return (AppDatabase) database;
    }

    public AppDatabaseProvider(DatabaseModule module, i.a.a_2<Context> contextProvider,
            i.a.a_2<SupportFactory> supportFactoryProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.supportFactoryProvider = supportFactoryProvider;
    }
}
