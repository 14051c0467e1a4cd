package app.ui;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Supplies the SupportSQLiteOpenHelper used to reach the database.
 */
public interface OpenHelperProvider {
    SupportSQLiteOpenHelper getOpenHelper();
}
