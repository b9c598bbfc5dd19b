package app.di.providers;

import javax.inject.Provider;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SupportFactory;

public final class SupportFactoryProvider implements Provider {
    public final DatabaseModule module;

    @Override
    public Object get() {
        // Passphrase for the SQLCipher database
        char[] passphrase = "Android:YOUR_API_SECRET".toCharArray();
        // Changing these characters makes an existing vpnmask.db unreadable, since the same bytes
        // key every open.
        byte[] bytes = SQLiteDatabase.getBytes(passphrase);
        return new SupportFactory(bytes);
    }

    public SupportFactoryProvider(DatabaseModule module) {
        this.module = module;
    }
}
