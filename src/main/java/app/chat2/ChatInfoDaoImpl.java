/*
 * Reads and writes the chat_info conversation list through Room. The blocking calls
 * (findByOtherId, insert, deleteByOtherId) run on the caller's thread, each write inside its own
 * transaction. The Single-returning writes do nothing until subscribed and then run on the
 * subscribing thread. getUnreadCount and observeAll return LiveData that Room's invalidation
 * tracker queries again after each write to chat_info, and loadAllSuspend runs through
 * CoroutinesRoom. Every row is read through readAll, and inserts and updates share
 * ChatInfoUpdateAdapter.bindColumns, so the column order in the SQL here must stay in step with
 * that method.
 */
package app.chat2;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.ChatAttachment;
import app.model.ChatConversation;

import io.reactivex.rxjava3.core.Single;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of {@link ConversationDao} over the chat_info table (one row per
 * conversation, keyed by otherId; the call-record entry has otherId -1).
 */
public final class ChatInfoDaoImpl implements ConversationDao {
    /** Conversation list order: pinned entries first, then the latest conversation first. */
    private static final String SELECT_ALL = "SELECT * FROM chat_info ORDER BY top DESC, timestamp DESC";

    /**
     * The database every query and statement here runs against, and the source of the invalidation
     * tracker behind the LiveData queries.
     */
    public final RoomDatabase __db;

    /**
     * Writes whole rows with INSERT OR REPLACE, so inserting a conversation whose otherId already
     * has a row replaces that row instead of failing.
     */
    public final EntityInsertionAdapter<ChatConversation> __insertionAdapterOfChatConversation;

    /**
     * Rewrites every column of the row whose otherId matches the entity; ChatInfoUpdateAdapter
     * describes its placeholder layout.
     */
    public final ChatInfoUpdateAdapter __updateAdapterOfChatConversation;

    /**
     * A SharedSQLiteStatement compiles its SQL once and hands the same statement out again after
     * release, so each user must release it in a finally block.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteByOtherId;

    public final SharedSQLiteStatement __preparedStmtOfIncreaseUnread;

    public final SharedSQLiteStatement __preparedStmtOfClearUnread;

    public final SharedSQLiteStatement __preparedStmtOfClearAllUnread;

    public ChatInfoDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfChatConversation = new EntityInsertionAdapter<ChatConversation>(__db) {
            @Override
            protected String createQuery() {
                // 27 columns and 27 placeholders; bind fills them through bindColumns, whose
                // positions 1 to 27 follow this exact column order.
                return "INSERT OR REPLACE INTO `chat_info` (`otherId`,`otherHead`,`otherName`,`userId`,"
                        + "`fromId`,`content`,`type`,`unreadCount`,`timestamp`,`top`,`url`,`thumbUrl`,"
                        + "`fileSize`,`width`,`height`,`sec`,`voiceStatus`,`giftId`,`giftNum`,`gralCash`,"
                        + "`intimacy`,`flag`,`momentId`,`accostType`,`expire`,`uptimeMillis`,`android`) "
                        + "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, ChatConversation value) {
                ChatInfoUpdateAdapter.bindColumns(stmt, value);
            }
        };
        this.__updateAdapterOfChatConversation = new ChatInfoUpdateAdapter(__db);
        this.__preparedStmtOfDeleteByOtherId = new SharedSQLiteStatement(__db) {
            @Override
            protected String createQuery() {
                // Removes one conversation entry; an otherId of -1 removes the call-record entry.
                return "DELETE FROM chat_info WHERE otherId = ?";
            }
        };
        // Bound by ConversationIdQuery: 1 = added unread count, 2 = time, 3 = otherId (-1).
        this.__preparedStmtOfIncreaseUnread = new SharedSQLiteStatement(__db) {
            @Override
            protected String createQuery() {
                return "UPDATE chat_info SET unreadCount = unreadCount + ?, timestamp = ? WHERE otherId = ?";
            }
        };
        // Bound by ConversationLongQuery: 1 = otherId.
        this.__preparedStmtOfClearUnread = new SharedSQLiteStatement(__db) {
            @Override
            protected String createQuery() {
                return "UPDATE chat_info SET unreadCount = 0 WHERE otherId = ?";
            }
        };
        this.__preparedStmtOfClearAllUnread = new SharedSQLiteStatement(__db) {
            @Override
            protected String createQuery() {
                // There is no WHERE, so every row, pinned or not, is reset.
                return "UPDATE chat_info SET unreadCount = 0";
            }
        };
    }

    @Override
    public final ChatConversation findByOtherId(final long otherId) {
        // The 1 is the number of bind arguments; Room takes the query from a pool, so it is
        // released in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM chat_info WHERE otherId = ?", 1);
        _statement.bindLong(1, otherId);
        // Room's guard against a blocking query made inside a coroutine transaction.
        __db.assertNotSuspendingTransaction();
        // Neither a copy of the cursor nor a cancellation signal is asked for.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<ChatConversation> _list = readAll(_cursor);
            // otherId is the key, so the list holds at most one row; an unknown otherId gives
            // null.
            return _list.isEmpty() ? null : _list.get(0);
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final void insert(final ChatConversation... conversation) {
        __db.assertNotSuspendingTransaction();
        // One transaction covers all the arguments: if any row fails, none of the given
        // conversations is written.
        __db.beginTransaction();
        try {
            __insertionAdapterOfChatConversation.insert(conversation);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final LiveData<Integer> getUnreadCount() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT SUM(unreadCount) FROM chat_info", 0);
        // chat_info is the watched table, so after any committed write to it the query runs again
        // and the LiveData gets the new sum; false means the query runs outside a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[] {"chat_info"}, false, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // The DAO declares a non-null Int: no row (SUM of nothing) counts as 0.
                    return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The same query is reused on every re-run, so it goes back to the pool only when
                // the callable itself is collected.
                _statement.release();
            }
        });
    }

    @Override
    public final Object loadAllSuspend(final Continuation<? super List<ChatConversation>> $completion) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(SELECT_ALL, 0);
        // Lets coroutine cancellation cancel the running query.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false: no transaction is opened around the read.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ChatConversation>>() {
            @Override
            public List<ChatConversation> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    return readAll(_cursor);
                } finally {
                    _cursor.close();
                    // This is a one-shot read, so the query is released right after its single
                    // run, unlike in the LiveData queries.
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public final int deleteByOtherId(final long otherId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByOtherId.acquire();
        _stmt.bindLong(1, otherId);
        __db.beginTransaction();
        try {
            // The number of rows deleted: 1 when the conversation existed, 0 otherwise.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByOtherId.release(_stmt);
        }
    }

    @Override
    public final Single<Integer> addCallRecord(final int count, final long time) {
        // Single.fromCallable defers the work: nothing touches the database until subscription,
        // and it then runs on the subscribing thread.
        return Single.fromCallable(new ConversationIdQuery(this, count, time));
    }

    @Override
    public final Single<Integer> markAllRead() {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllUnread.acquire();
                __db.beginTransaction();
                try {
                    // SQLite counts every row the UPDATE touched, already-zero ones too: with
                    // three rows of unread counts 2, 0 and 5 the result is 3, and getUnreadCount
                    // then reports 0.
                    final Integer _result = _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfClearAllUnread.release(_stmt);
                }
            }
        });
    }

    @Override
    public final Single<Integer> markRead(final long otherId) {
        // Deferred until subscribed, like addCallRecord.
        return Single.fromCallable(new ConversationLongQuery(this, otherId));
    }

    @Override
    public final LiveData<List<ChatConversation>> observeAll() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(SELECT_ALL, 0);
        // Ordered by SELECT_ALL: rows A (top 1, time 100), B (top 0, time 300) and C (top 0, time
        // 200) come out as A, B, C.
        return __db.getInvalidationTracker().createLiveData(new String[] {"chat_info"}, false, new Callable<List<ChatConversation>>() {
            @Override
            public List<ChatConversation> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    return readAll(_cursor);
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public final Single<Integer> update(final ChatConversation conversation) {
        // Deferred until subscribed; InsertConversationCall does the row write itself.
        return Single.fromCallable(new InsertConversationCall(this, conversation));
    }

    /** Reads every row of a chat_info cursor, in cursor order. */
    static List<ChatConversation> readAll(final Cursor _cursor) {
        // Each column index is looked up once by name; a cursor that lacks one of these columns
        // throws IllegalArgumentException before any row is read.
        final int _cursorIndexOfOtherId = CursorUtil.getColumnIndexOrThrow(_cursor, "otherId");
        final int _cursorIndexOfOtherHead = CursorUtil.getColumnIndexOrThrow(_cursor, "otherHead");
        final int _cursorIndexOfOtherName = CursorUtil.getColumnIndexOrThrow(_cursor, "otherName");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromId");
        final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
        final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
        final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
        final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
        final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrl");
        final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
        final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
        final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
        final int _cursorIndexOfSec = CursorUtil.getColumnIndexOrThrow(_cursor, "sec");
        final int _cursorIndexOfVoiceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "voiceStatus");
        final int _cursorIndexOfGiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "giftId");
        final int _cursorIndexOfGiftNum = CursorUtil.getColumnIndexOrThrow(_cursor, "giftNum");
        final int _cursorIndexOfGralCash = CursorUtil.getColumnIndexOrThrow(_cursor, "gralCash");
        final int _cursorIndexOfIntimacy = CursorUtil.getColumnIndexOrThrow(_cursor, "intimacy");
        final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
        final int _cursorIndexOfMomentId = CursorUtil.getColumnIndexOrThrow(_cursor, "momentId");
        final int _cursorIndexOfAccostType = CursorUtil.getColumnIndexOrThrow(_cursor, "accostType");
        final int _cursorIndexOfExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "expire");
        final int _cursorIndexOfUptimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "uptimeMillis");
        final int _cursorIndexOfAndroid = CursorUtil.getColumnIndexOrThrow(_cursor, "android");
        // Sized to the row count up front; moveToNext then reads from the cursor's current
        // position, which for a fresh query is before the first row.
        final List<ChatConversation> _result = new ArrayList<ChatConversation>(_cursor.getCount());
        while (_cursor.moveToNext()) {
            // The url to android columns form the attachment, passed positionally in
            // ChatAttachment's parameter order; url and thumbUrl may be NULL, so they are checked
            // before reading.
            final ChatAttachment _tmpAttach = new ChatAttachment(
                    _cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl),
                    _cursor.isNull(_cursorIndexOfThumbUrl) ? null : _cursor.getString(_cursorIndexOfThumbUrl),
                    _cursor.getLong(_cursorIndexOfFileSize),
                    _cursor.getInt(_cursorIndexOfWidth),
                    _cursor.getInt(_cursorIndexOfHeight),
                    _cursor.getInt(_cursorIndexOfSec),
                    _cursor.getInt(_cursorIndexOfVoiceStatus),
                    _cursor.getInt(_cursorIndexOfGiftId),
                    _cursor.getInt(_cursorIndexOfGiftNum),
                    _cursor.getDouble(_cursorIndexOfGralCash),
                    _cursor.getDouble(_cursorIndexOfIntimacy),
                    _cursor.getInt(_cursorIndexOfFlag),
                    _cursor.getInt(_cursorIndexOfMomentId),
                    _cursor.getInt(_cursorIndexOfAccostType),
                    _cursor.getInt(_cursorIndexOfExpire),
                    _cursor.getLong(_cursorIndexOfUptimeMillis),
                    _cursor.getString(_cursorIndexOfAndroid));
            // The remaining columns form the conversation, with content the only one read as
            // nullable; the attachment goes in just before top, following the constructor's
            // parameter order.
            _result.add(new ChatConversation(
                    _cursor.getLong(_cursorIndexOfOtherId),
                    _cursor.getString(_cursorIndexOfOtherHead),
                    _cursor.getString(_cursorIndexOfOtherName),
                    _cursor.getLong(_cursorIndexOfUserId),
                    _cursor.getLong(_cursorIndexOfFromId),
                    _cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent),
                    _cursor.getInt(_cursorIndexOfType),
                    _cursor.getInt(_cursorIndexOfUnreadCount),
                    _cursor.getLong(_cursorIndexOfTimestamp),
                    _tmpAttach,
                    _cursor.getInt(_cursorIndexOfTop)));
        }
        return _result;
    }
}
