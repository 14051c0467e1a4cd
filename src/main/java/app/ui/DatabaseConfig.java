/*
 * Holds the fixed set of values used to open a Room database. The constructor takes the
 * open-helper factory, name, migrations, version and executors. It always disables main-thread
 * queries and leaves the type-converter and auto-migration lists empty.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public final class DatabaseConfig {

    /**
     * Declared as the general factory type, but the constructor accepts only
     * FrameworkSQLiteOpenHelperFactory.
     */
    public final SupportSQLiteOpenHelper.Factory openHelperFactory;

    public final Context context;

    public final String name;

    public final RoomDatabase.MigrationContainer migrationContainer;

    /**
     * Always false, because no constructor argument can set it.
     */
    public final boolean allowMainThreadQueries;

    public final Executor queryExecutor;

    public final Executor transactionExecutor;

    /**
     * Collections.emptyList is immutable, so adding to this list or the next one throws
     * UnsupportedOperationException.
     */
    public final List<Object> typeConverters;

    public final List<AutoMigrationSpec> autoMigrationSpecs;

    /**
     * The schema version, passed through unchanged from the constructor argument.
     */
    public final int version;

    /**
     * Creates a database configuration with the given values.
     */

    @SuppressLint("LambdaLast")
    public DatabaseConfig(Context context, String name,
            FrameworkSQLiteOpenHelperFactory openHelperFactory,
            RoomDatabase.MigrationContainer migrationContainer,
            int version,
            Executor queryExecutor,
            Executor transactionExecutor) {
        this.openHelperFactory = openHelperFactory;
        this.context = context;
        this.name = name;
        this.migrationContainer = migrationContainer;
        this.version = version;
        this.queryExecutor = queryExecutor;
        this.transactionExecutor = transactionExecutor;
        this.allowMainThreadQueries = false;
        this.typeConverters = Collections.emptyList();
        this.autoMigrationSpecs = Collections.emptyList();
    }

}
