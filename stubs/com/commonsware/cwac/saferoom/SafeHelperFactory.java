// Stands in for com.commonsware.cwac.saferoom.SafeHelperFactory (SafeRoom, not served; its engine
// net.zetetic:android-database-sqlcipher needs native libraries that do not load under Robolectric).
// It does NO encryption: it keeps the passphrase and post-key SQL it is given and hands every open
// on to the plain framework SQLite helper, so the database file is stored unencrypted.
package com.commonsware.cwac.saferoom;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public class SafeHelperFactory implements SupportSQLiteOpenHelper.Factory {
    private final char[] passphrase;
    private final String postKeySql;
    private final FrameworkSQLiteOpenHelperFactory delegate = new FrameworkSQLiteOpenHelperFactory();

    public SafeHelperFactory(char[] passphrase, String postKeySql) {
        this.passphrase = passphrase;
        this.postKeySql = postKeySql;
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return delegate.create(configuration);
    }
}
