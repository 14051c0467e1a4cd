package app.ui;

/**
 * Only forwards the database to SharedStatement; subclasses add behaviour.
 */
public abstract class BaseDatabaseHolder extends SharedStatement {
    public BaseDatabaseHolder(LocalDatabase database) {
        super(database);
    }
}
