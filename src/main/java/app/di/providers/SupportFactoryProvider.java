package app.di.providers;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.SecureRandom;

import javax.inject.Provider;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SupportFactory;

public final class SupportFactoryProvider implements Provider {
    public final DatabaseModule module;
    public final Provider<Context> contextProvider;

    @Override
    public Object get() {
        // Passphrase for the SQLCipher database
        Context context = contextProvider.get();
        SharedPreferences preferences = context.getSharedPreferences("vpnmask.db", Context.MODE_PRIVATE);
        String key = preferences.getString("passphrase", null);
        if (key == null) {
            // Made at random on this install's first open and kept in the app's private storage,
            // so no two installs share it. A vpnmask.db keyed otherwise would not open: it goes,
            // and the splash fetches its rows anew.
            byte[] random = new byte[32];
            new SecureRandom().nextBytes(random);
            key = Base64.encodeToString(random, Base64.NO_WRAP);
            context.deleteDatabase("vpnmask.db");
            preferences.edit().putString("passphrase", key).commit();
        }
        char[] passphrase = key.toCharArray();
        byte[] bytes = SQLiteDatabase.getBytes(passphrase);
        return new SupportFactory(bytes);
    }

    public SupportFactoryProvider(DatabaseModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }
}
