/*
 * Backs AppDatabase with two SQLite tables, conversation_info and chat_info, through Room. When a
 * file is opened, RoomOpenHelper compares the stored identity hash and creates the tables on a new
 * file. It checks the live schema against the expected columns and index in onValidateSchema.
 * onOpen then hands the connection to the base class and starts invalidation tracking on it. The
 * two DAO accessors each build their implementation lazily, once per database instance, and share
 * it afterwards. clearAllTables empties both tables in one transaction and then compacts the file.
 */
package db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.chat2.ChatInfoDaoImpl;
import app.chat2.ConversationDao;
import app.chat2.ConversationDao2;
import app.chat2.MessageDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /** Schema identity written to room_master_table on create and checked on every open. */
    private static final String IDENTITY_HASH = "5d1c3a8f0e6b4c2a9f7e1d3b5a6c8e90";

    /**
     * Passed to RoomOpenHelper as the legacy hash. A file whose room_master_table holds either
     * this value or IDENTITY_HASH passes the identity check on open; any other stored value makes
     * the open fail.
     */
    private static final String LEGACY_HASH = "8e2f6a1c4b9d7e3f0a5c1b6d2e8f4a70";

    /**
     * Cached DAO returned by messageDao(). It is volatile so that the unlocked null check there
     * sees an instance published by another thread only after its construction is complete.
     */
    public volatile ConversationDao2 chatInfoDao;

    /**
     * Cached DAO returned by conversationDao(), assigned at most once under the instance lock. It
     * is volatile for the same unlocked read as chatInfoDao.
     */
    public volatile ChatInfoDaoImpl conversationDao;

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty: no table has shadow tables and no views are declared, so only the
        // two named tables are watched for changes.
        HashMap map = new HashMap<>(0);
        HashMap map_ = new HashMap<>(0);
        // Names the same two tables whose layout createOpenHelper() checks.
        return new InvalidationTracker(this, map, map_, "conversation_info", "chat_info");
    }

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 given to Delegate is the schema version. The two hashes passed after the delegate
        // are what the stored value in room_master_table is compared against when a file is
        // opened.
        RoomOpenHelper helper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            // Creates both tables (the same columns, keys and index that onValidateSchema expects)
            // and Room's master table holding the schema's identity hash.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // id is AUTOINCREMENT, so SQLite records the highest id used in sqlite_sequence
                // and does not hand it out again. text, url, thumbUrl, fromName and fromHead are
                // the only columns here without NOT NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `conversation_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `msgId` INTEGER NOT NULL, `localId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `text` TEXT, `userId` INTEGER NOT NULL, `otherId` INTEGER NOT NULL, `otherName` TEXT NOT NULL, `otherHead` TEXT NOT NULL, `url` TEXT, `thumbUrl` TEXT, `fileSize` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `sec` INTEGER NOT NULL, `voiceStatus` INTEGER NOT NULL, `giftId` INTEGER NOT NULL, `giftNum` INTEGER NOT NULL, `gralCash` REAL NOT NULL, `intimacy` REAL NOT NULL, `flag` INTEGER NOT NULL, `momentId` INTEGER NOT NULL, `accostType` INTEGER NOT NULL, `expire` INTEGER NOT NULL, `uptimeMillis` INTEGER NOT NULL, `android` TEXT NOT NULL, `fromId` INTEGER NOT NULL, `fromName` TEXT, `fromHead` TEXT)");
                // Unique on msgId, so a second row with an existing msgId violates this constraint
                // and the table holds at most one row per msgId.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_conversation_info_msgId` ON `conversation_info` (`msgId`)");
                // otherId is the whole primary key, so chat_info holds at most one row per
                // otherId. Unlike conversation_info, it gets no secondary index.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `chat_info` (`otherId` INTEGER NOT NULL, `otherHead` TEXT NOT NULL, `otherName` TEXT NOT NULL, `userId` INTEGER NOT NULL, `fromId` INTEGER NOT NULL, `content` TEXT, `type` INTEGER NOT NULL, `unreadCount` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `top` INTEGER NOT NULL, `url` TEXT, `thumbUrl` TEXT, `fileSize` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `sec` INTEGER NOT NULL, `voiceStatus` INTEGER NOT NULL, `giftId` INTEGER NOT NULL, `giftNum` INTEGER NOT NULL, `gralCash` REAL NOT NULL, `intimacy` REAL NOT NULL, `flag` INTEGER NOT NULL, `momentId` INTEGER NOT NULL, `accostType` INTEGER NOT NULL, `expire` INTEGER NOT NULL, `uptimeMillis` INTEGER NOT NULL, `android` TEXT NOT NULL, PRIMARY KEY(`otherId`))");
                _db.execSQL(RoomMasterTable.CREATE_QUERY);
                // Stores IDENTITY_HASH in the master table so that later opens of this file match
                // it.
                _db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Both tables are dropped before any callback is told of the destructive
                // migration; a null callback list skips notification.
                _db.execSQL("DROP TABLE IF EXISTS `conversation_info`");
                _db.execSQL("DROP TABLE IF EXISTS `chat_info`");
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The connection is stored and the tracker initialized on it before callbacks run,
                // so callbacks already see a database with change tracking set up.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Runs before migrations; onPostMigrate below adds nothing back afterwards.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Checks that the tables on disk match the expected schema.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Capacity 30 equals the 30 expected columns. Each entry must agree with the
                // CREATE TABLE statement above, or a freshly created table would fail its own
                // check.
                HashMap<String, TableInfo.Column> _conversation = new HashMap<>(30);
                // Column arguments are name, declared type, not-null flag, primary key position,
                // default value and origin. Position 1 puts id in the key, 0 leaves a column out,
                // and no column here has a default.
                _conversation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _conversation.put("msgId", new TableInfo.Column("msgId", "INTEGER", true, 0, null, 1));
                _conversation.put("localId", new TableInfo.Column("localId", "INTEGER", true, 0, null, 1));
                _conversation.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                _conversation.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                _conversation.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
                _conversation.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
                _conversation.put("otherId", new TableInfo.Column("otherId", "INTEGER", true, 0, null, 1));
                _conversation.put("otherName", new TableInfo.Column("otherName", "TEXT", true, 0, null, 1));
                _conversation.put("otherHead", new TableInfo.Column("otherHead", "TEXT", true, 0, null, 1));
                _conversation.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
                _conversation.put("thumbUrl", new TableInfo.Column("thumbUrl", "TEXT", false, 0, null, 1));
                _conversation.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", true, 0, null, 1));
                _conversation.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, 1));
                _conversation.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, 1));
                _conversation.put("sec", new TableInfo.Column("sec", "INTEGER", true, 0, null, 1));
                _conversation.put("voiceStatus", new TableInfo.Column("voiceStatus", "INTEGER", true, 0, null, 1));
                _conversation.put("giftId", new TableInfo.Column("giftId", "INTEGER", true, 0, null, 1));
                _conversation.put("giftNum", new TableInfo.Column("giftNum", "INTEGER", true, 0, null, 1));
                _conversation.put("gralCash", new TableInfo.Column("gralCash", "REAL", true, 0, null, 1));
                _conversation.put("intimacy", new TableInfo.Column("intimacy", "REAL", true, 0, null, 1));
                _conversation.put("flag", new TableInfo.Column("flag", "INTEGER", true, 0, null, 1));
                _conversation.put("momentId", new TableInfo.Column("momentId", "INTEGER", true, 0, null, 1));
                _conversation.put("accostType", new TableInfo.Column("accostType", "INTEGER", true, 0, null, 1));
                _conversation.put("expire", new TableInfo.Column("expire", "INTEGER", true, 0, null, 1));
                _conversation.put("uptimeMillis", new TableInfo.Column("uptimeMillis", "INTEGER", true, 0, null, 1));
                _conversation.put("android", new TableInfo.Column("android", "TEXT", true, 0, null, 1));
                _conversation.put("fromId", new TableInfo.Column("fromId", "INTEGER", true, 0, null, 1));
                _conversation.put("fromName", new TableInfo.Column("fromName", "TEXT", false, 0, null, 1));
                _conversation.put("fromHead", new TableInfo.Column("fromHead", "TEXT", false, 0, null, 1));
                HashSet _foreign_conversation_info = new HashSet<>(0);
                HashSet<TableInfo.Index> _index_conversation_info_msgId = new HashSet<>(1);
                // Expects a unique index named index_conversation_info_msgId on msgId ascending,
                // matching the CREATE UNIQUE INDEX above. A different name or order on either side
                // makes the comparison fail.
                _index_conversation_info_msgId.add(new TableInfo.Index("index_conversation_info_msgId", true, Arrays.asList(new String[]{"msgId"}), Arrays.asList(new String[]{"ASC"})));
                TableInfo _conversation_info = new TableInfo("conversation_info", _conversation, _foreign_conversation_info, _index_conversation_info_msgId);
                // Reads the table's actual columns, foreign keys and indices from the open
                // database.
                TableInfo _read_conversation_info = TableInfo.read(_db, "conversation_info");
                // Any difference fails validation. For example, an on-disk text column declared
                // NOT NULL gives notNull true where false is expected. conversation_info is
                // checked first, so a failure here returns before chat_info is read.
                if (!_conversation_info.equals(_read_conversation_info)) {
                    return new RoomOpenHelper.ValidationResult(false, "conversation_info(en.Conversation).\n"
                            + " Expected:\n" + _conversation_info + "\n"
                            + " Found:\n" + _read_conversation_info);
                }

                // 27 expected columns, with otherId alone at primary key position 1.
                HashMap<String, TableInfo.Column> _chat = new HashMap<>(27);
                _chat.put("otherId", new TableInfo.Column("otherId", "INTEGER", true, 1, null, 1));
                _chat.put("otherHead", new TableInfo.Column("otherHead", "TEXT", true, 0, null, 1));
                _chat.put("otherName", new TableInfo.Column("otherName", "TEXT", true, 0, null, 1));
                _chat.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
                _chat.put("fromId", new TableInfo.Column("fromId", "INTEGER", true, 0, null, 1));
                _chat.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
                _chat.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                _chat.put("unreadCount", new TableInfo.Column("unreadCount", "INTEGER", true, 0, null, 1));
                _chat.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                _chat.put("top", new TableInfo.Column("top", "INTEGER", true, 0, null, 1));
                _chat.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
                _chat.put("thumbUrl", new TableInfo.Column("thumbUrl", "TEXT", false, 0, null, 1));
                _chat.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", true, 0, null, 1));
                _chat.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, 1));
                _chat.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, 1));
                _chat.put("sec", new TableInfo.Column("sec", "INTEGER", true, 0, null, 1));
                _chat.put("voiceStatus", new TableInfo.Column("voiceStatus", "INTEGER", true, 0, null, 1));
                _chat.put("giftId", new TableInfo.Column("giftId", "INTEGER", true, 0, null, 1));
                _chat.put("giftNum", new TableInfo.Column("giftNum", "INTEGER", true, 0, null, 1));
                _chat.put("gralCash", new TableInfo.Column("gralCash", "REAL", true, 0, null, 1));
                _chat.put("intimacy", new TableInfo.Column("intimacy", "REAL", true, 0, null, 1));
                _chat.put("flag", new TableInfo.Column("flag", "INTEGER", true, 0, null, 1));
                _chat.put("momentId", new TableInfo.Column("momentId", "INTEGER", true, 0, null, 1));
                _chat.put("accostType", new TableInfo.Column("accostType", "INTEGER", true, 0, null, 1));
                _chat.put("expire", new TableInfo.Column("expire", "INTEGER", true, 0, null, 1));
                _chat.put("uptimeMillis", new TableInfo.Column("uptimeMillis", "INTEGER", true, 0, null, 1));
                _chat.put("android", new TableInfo.Column("android", "TEXT", true, 0, null, 1));
                HashSet _foreign_chat_info = new HashSet<>(0);
                // No foreign keys or indices are expected for chat_info, matching its CREATE
                // TABLE.
                HashSet<TableInfo.Index> _index_chat_info = new HashSet<>(0);
                TableInfo _chat_info = new TableInfo("chat_info", _chat, _foreign_chat_info, _index_chat_info);
                TableInfo _read_chat_info = TableInfo.read(_db, "chat_info");
                if (!_chat_info.equals(_read_chat_info)) {
                    return new RoomOpenHelper.ValidationResult(false, "chat_info(en.ChatInfo).\n"
                            + " Expected:\n" + _chat_info + "\n"
                            + " Found:\n" + _read_chat_info);
                }

                // Reached only when both tables matched.
                return new RoomOpenHelper.ValidationResult(true, null);

            }
        }, IDENTITY_HASH, LEGACY_HASH);
        // This check runs after the validation helper is built, so a null context fails here with
        // IllegalArgumentException before the open helper is created.
        final Context context = configuration.context;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        } else {
            // Builds the platform helper with the configured file name and the RoomOpenHelper as
            // its callback, so create, upgrade and open events reach the delegate above.
            return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(configuration.name).callback(helper).build());
        }
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Nothing is supplied here: this list, the set from getRequiredAutoMigrationSpecs() and the lists in
        // getRequiredTypeConverters() are all
        // empty.
        return Arrays.asList((Migration[]) new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        // Keys are the two DAO interface types returned by conversationDao() and messageDao(), and
        // each maps to no type converter classes.
        map.put(ConversationDao.class, Collections.emptyList());
        map.put(MessageDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public void clearAllTables() {
        // Rejects calls made on the main thread unless the database was built to allow main-thread
        // queries, because the work below blocks.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction. If either DELETE throws,
            // setTransactionSuccessful is skipped and neither table change is committed.
            super.beginTransaction();
            // DELETE leaves sqlite_sequence untouched, so new conversation_info ids continue above
            // the largest id used before clearing.
            _db.execSQL("DELETE FROM `conversation_info`");
            _db.execSQL("DELETE FROM `chat_info`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally, so the WAL checkpoint and the VACUUM attempt happen even when a
            // DELETE threw; that exception still propagates afterwards.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so compaction is skipped while an outer
            // transaction is still open on this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final ConversationDao conversationDao() {
        // Unlocked fast path: once the field is set, callers get the cached instance without
        // synchronizing.
        if (this.conversationDao != null) {
            return this.conversationDao;
        } else {
            synchronized(this) {
                // Re-checked under the lock, so two threads that both passed the first check still
                // create only one ChatInfoDaoImpl.
                if (this.conversationDao == null) {
                    this.conversationDao = new ChatInfoDaoImpl(this);
                }
                return this.conversationDao;
            }
        }
    }

    @Override
    public final MessageDao messageDao() {
        // Same double-checked creation as conversationDao(), here caching a ConversationDao2 in
        // chatInfoDao.
        if (this.chatInfoDao != null) {
            return this.chatInfoDao;
        } else {
            synchronized(this) {
                if (this.chatInfoDao == null) {
                    this.chatInfoDao = new ConversationDao2(this);
                }
                return this.chatInfoDao;
            }
        }
    }
}
