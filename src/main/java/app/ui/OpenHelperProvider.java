package app.ui;

import sqlite.OpenHelper;

/**
 * Supplies the OpenHelper used to reach the database.
 */
public interface OpenHelperProvider {
    OpenHelper getOpenHelper();
}
