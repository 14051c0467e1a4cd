package app.ui;

import java.io.IOException;

/**
 * Every member either throws a NullPointerException through throw null or returns null. Only
 * getOpenHelper returns without failing.
 */
public final class StubDatabaseWrapper implements db.OpenHelper, OpenHelperProvider {
    public static final class StubQuery implements db.Statement {
    }

    public static final class StubConnection implements db.Database {
        @Override
        public final void close() throws IOException {
            throw null;
        }
    }

    @Override
    public final db.OpenHelper getOpenHelper() {
        return null;
    }

    @Override
    public final db.Database getDatabase() {
        throw null;
    }

    @Override
    public final String getDatabaseName() {
        throw null;
    }

    @Override
    public final void setWriteAheadLoggingEnabled(boolean enabled) {
        throw null;
    }

    @Override
    public final void close() {
        throw null;
    }
}
