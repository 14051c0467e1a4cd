package app.ui;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Only forwards the database to SharedSQLiteStatement; subclasses add behaviour.
 */
public abstract class BaseDatabaseHolder extends SharedSQLiteStatement {
    public BaseDatabaseHolder(RoomDatabase database) {
        super(database);
    }
}
