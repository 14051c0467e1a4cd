/*
 * Implements SupportSQLiteOpenHelper and OpenHelperProvider with no database behind them.
 * getOpenHelper returns null. Every other operation, including StubConnection.close, throws a
 * NullPointerException, because throwing null does so in Java. StubQuery has no members.
 */
package app.ui;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.io.Closeable;
import java.io.IOException;

public final class StubDatabaseWrapper implements SupportSQLiteOpenHelper, OpenHelperProvider {
    public static final class StubQuery {
    }

    public static final class StubConnection implements Closeable {
        @Override
        public final void close() throws IOException {
            throw null;
        }
    }

    @Override
    public final SupportSQLiteOpenHelper getOpenHelper() {
        return null;
    }

    @Override
    public final SupportSQLiteDatabase getWritableDatabase() {
        throw null;
    }

    @Override
    public final SupportSQLiteDatabase getReadableDatabase() {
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
