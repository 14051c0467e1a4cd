/*
 * Reads and writes chat messages in the conversation_info table through Room. The constructor
 * builds one insert adapter and seven shared statements, all on the same RoomDatabase. The two
 * delete methods use their statements directly and run at once on the calling thread. The insert
 * and update methods wrap a Callable that reaches back into these public fields and return it as
 * an RxJava Single, so nothing touches the database until the Single is subscribed.
 * loadMessagesSuspend pages rows out through Room's coroutine runner and rebuilds each
 * Conversation with its optional attachment and sender.
 */
package app.chat2;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.model.ChatAttachment;
import app.model.Conversation;
import app.model.Conversation.Sender;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Single;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ConversationDao2 implements MessageDao {
    /**
     * The database every statement and query here is created against and every transaction is
     * opened on; the Call classes in this package reach it through this field.
     */
    public final RoomDatabase database;
    /**
     * Holds the INSERT OR REPLACE that BatchInsertConversationCall acquires once and releases
     * after the whole batch.
     */
    public final ConversationInsertAdapter insertAdapter;
    /**
     * Each statement field below is a Room shared statement: every acquire() must be followed by
     * release() so the statement can be handed out again, and the Call classes do this themselves
     * through these public fields.
     */
    public final DeleteByOtherIdStatement deleteByOtherIdStatement;
    public final DeleteByLocalIdStatement deleteByLocalIdStatement;
    public final UpdateMessageTextStatement updateTextStatement;
    public final UpdateAttachUrlsStatement updateAttachUrlsStatement;
    public final UpdateVoiceStatusStatement updateVoiceStatusStatement;
    public final UpdateFlagReadStatement updateFlagReadStatement;
    public final UpdateGiftFlagStatement updateGiftFlagStatement;

    public ConversationDao2(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new ConversationInsertAdapter(database);
        this.deleteByOtherIdStatement = new DeleteByOtherIdStatement(database);
        this.deleteByLocalIdStatement = new DeleteByLocalIdStatement(database);
        this.updateTextStatement = new UpdateMessageTextStatement(database);
        this.updateAttachUrlsStatement = new UpdateAttachUrlsStatement(database);
        this.updateVoiceStatusStatement = new UpdateVoiceStatusStatement(database);
        this.updateFlagReadStatement = new UpdateFlagReadStatement(database);
        this.updateGiftFlagStatement = new UpdateGiftFlagStatement(database);
    }

    /**
     * Runs DELETE FROM conversation_info for this otherId and returns the number of rows deleted.
     * assertNotSuspendingTransaction() is called before the statement is taken.
     */
    @Override public final int deleteByOtherId(long otherId) {
        // A failing check throws before any statement is acquired or any transaction begun, so
        // nothing needs releasing or ending.
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteByOtherIdStatement.acquire();
        // Position 1 is the only placeholder of DeleteByOtherIdStatement.
        statement.bindLong(1, otherId);
        // The transaction begins after binding; the finally ends it before releasing the
        // statement, whether the delete succeeded or threw.
        database.beginTransaction();
        try {
            int _result = statement.executeUpdateDelete();
            // If executeUpdateDelete throws, this line is skipped and endTransaction rolls the
            // delete back.
            database.setTransactionSuccessful(); return _result;
        } finally { database.endTransaction(); deleteByOtherIdStatement.release(statement); }
    }

    /**
     * Returns without touching the database; the batch runs when the Single is subscribed, and
     * each new subscription inserts the same items again. The Single emits the row ids in item
     * order, or fails with the first exception, in which case no item of the batch is kept.
     */
    @Override public final Single<List<Long>> insert(Conversation... items) {
        final BatchInsertConversationCall _callable = new BatchInsertConversationCall(this, items);
        return Single.fromCallable(_callable);
    }

    /**
     * Emits how many rows of this otherId had bit 0 of flag set, counting only rows whose fromId
     * equals userId; rows already marked still match and are counted again.
     */
    @Override public final Single<Integer> updateStatus(long otherId) {
        final MarkReadCall _callable = new MarkReadCall(this, otherId);
        return Single.fromCallable(_callable);
    }

    /**
     * MarkGiftReceivedCall takes fromId before giftId, so the two arguments are passed in the
     * reverse of this method's order.
     */
    @Override public final Single<Integer> updateGift(int giftId, long fromId) {
        final MarkGiftReceivedCall _callable = new MarkGiftReceivedCall(this, fromId, giftId);
        return Single.fromCallable(_callable);
    }

    /**
     * Emits the number of rows whose url and thumbUrl were replaced; a null url or thumbUrl is
     * written as NULL.
     */
    @Override public final Single<Integer> updateMediaUrl(long otherId, long localId, String url, String thumbUrl) {
        final UpdateAttachUrlsCall _callable = new UpdateAttachUrlsCall(this, url, thumbUrl, otherId, localId);
        return Single.fromCallable(_callable);
    }

    /**
     * Loads one page of at most 20 messages for otherId, newest id first, after skipping offset
     * rows; for example offset 40 returns the 41st to 60th newest messages, and a page shorter
     * than 20 means no older rows remain.
     */
    @Override public final Object loadMessagesSuspend(long otherId, int offset, Continuation<? super List<Conversation>> continuation) {
        final RoomSQLiteQuery _statement;
        // Takes a pooled query with two arguments; the callable releases it in its finally, so it
        // is not used after the callable ends.
        _statement = RoomSQLiteQuery.acquire("SELECT * FROM conversation_info WHERE (otherId = ?) order by id desc limit 20 offset ?", 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, otherId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, offset);
        final CancellationSignal _cancellationSignal;
        // Passed to Room so that cancelling the calling coroutine can cancel the running query.
        _cancellationSignal = new CancellationSignal();
        final Callable<List<Conversation>> _callable;
        _callable = new Callable<List<Conversation>>() {
           @Override
           public List<Conversation> call() throws Exception {
              // Runs only when Room invokes the callable, not when loadMessagesSuspend is called;
              // the finally closes the cursor and then releases the query even if mapping throws.
              final Cursor _cursor = database.query(_statement);
              try {
                 // Each lookup throws IllegalArgumentException if the result lacks the column, so
                 // a table missing any of these 30 columns fails before a row is read.
                 final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                 final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
                 final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
                 final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                 final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                 final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                 final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                 final int _cursorIndexOfOtherId = CursorUtil.getColumnIndexOrThrow(_cursor, "otherId");
                 final int _cursorIndexOfOtherName = CursorUtil.getColumnIndexOrThrow(_cursor, "otherName");
                 final int _cursorIndexOfOtherHead = CursorUtil.getColumnIndexOrThrow(_cursor, "otherHead");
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
                 final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromId");
                 final int _cursorIndexOfFromName = CursorUtil.getColumnIndexOrThrow(_cursor, "fromName");
                 final int _cursorIndexOfFromHead = CursorUtil.getColumnIndexOrThrow(_cursor, "fromHead");
                 // Sized from the row count, which is at most 20 because of the LIMIT.
                 final List<Conversation> _result = new ArrayList<Conversation>(_cursor.getCount());
                 // Rows arrive in descending id order and are appended in that order.
                 while (_cursor.moveToNext()) {
                    final Conversation _item;
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final long _tmpMsgId;
                    _tmpMsgId = _cursor.getLong(_cursorIndexOfMsgId);
                    final long _tmpLocalId;
                    _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
                    final int _tmpType;
                    _tmpType = _cursor.getInt(_cursorIndexOfType);
                    final long _tmpTimestamp;
                    _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                    final String _tmpText;
                    // String columns are null-checked before reading; the numeric message columns
                    // are read directly.
                    if (_cursor.isNull(_cursorIndexOfText)) {
                      _tmpText = null;
                    } else {
                      _tmpText = _cursor.getString(_cursorIndexOfText);
                    }
                    final long _tmpUserId;
                    _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                    final long _tmpOtherId;
                    _tmpOtherId = _cursor.getLong(_cursorIndexOfOtherId);
                    final String _tmpOtherName;
                    if (_cursor.isNull(_cursorIndexOfOtherName)) {
                      _tmpOtherName = null;
                    } else {
                      _tmpOtherName = _cursor.getString(_cursorIndexOfOtherName);
                    }
                    final String _tmpOtherHead;
                    if (_cursor.isNull(_cursorIndexOfOtherHead)) {
                      _tmpOtherHead = null;
                    } else {
                      _tmpOtherHead = _cursor.getString(_cursorIndexOfOtherHead);
                    }
                    final ChatAttachment _tmpAttach;
                    // The attachment is null only when all 17 attachment columns are NULL.
                    // ConversationInsertAdapter writes exactly that for a null attachment and
                    // binds non-NULL numbers for a present one, so whether an attachment exists
                    // survives a write and read.
                    if (_cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfThumbUrl) && _cursor.isNull(_cursorIndexOfFileSize) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfSec) && _cursor.isNull(_cursorIndexOfVoiceStatus) && _cursor.isNull(_cursorIndexOfGiftId) && _cursor.isNull(_cursorIndexOfGiftNum) && _cursor.isNull(_cursorIndexOfGralCash) && _cursor.isNull(_cursorIndexOfIntimacy) && _cursor.isNull(_cursorIndexOfFlag) && _cursor.isNull(_cursorIndexOfMomentId) && _cursor.isNull(_cursorIndexOfAccostType) && _cursor.isNull(_cursorIndexOfExpire) && _cursor.isNull(_cursorIndexOfUptimeMillis) && _cursor.isNull(_cursorIndexOfAndroid)) {
                      _tmpAttach = null;
                    } else {
                      final String _tmpUrl;
                      if (_cursor.isNull(_cursorIndexOfUrl)) {
                        _tmpUrl = null;
                      } else {
                        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                      }
                      final String _tmpThumbUrl;
                      if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
                        _tmpThumbUrl = null;
                      } else {
                        _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
                      }
                      // Once any attachment column is set, the numeric attachment columns are read
                      // without null checks, unlike url, thumbUrl and android.
                      final long _tmpFileSize;
                      _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
                      final int _tmpWidth;
                      _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                      final int _tmpHeight;
                      _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                      final int _tmpSec;
                      _tmpSec = _cursor.getInt(_cursorIndexOfSec);
                      final int _tmpVoiceStatus;
                      _tmpVoiceStatus = _cursor.getInt(_cursorIndexOfVoiceStatus);
                      final int _tmpGiftId;
                      _tmpGiftId = _cursor.getInt(_cursorIndexOfGiftId);
                      final int _tmpGiftNum;
                      _tmpGiftNum = _cursor.getInt(_cursorIndexOfGiftNum);
                      final double _tmpGralCash;
                      _tmpGralCash = _cursor.getDouble(_cursorIndexOfGralCash);
                      final double _tmpIntimacy;
                      _tmpIntimacy = _cursor.getDouble(_cursorIndexOfIntimacy);
                      final int _tmpFlag;
                      _tmpFlag = _cursor.getInt(_cursorIndexOfFlag);
                      final int _tmpMomentId;
                      _tmpMomentId = _cursor.getInt(_cursorIndexOfMomentId);
                      final int _tmpAccostType;
                      _tmpAccostType = _cursor.getInt(_cursorIndexOfAccostType);
                      final int _tmpExpire;
                      _tmpExpire = _cursor.getInt(_cursorIndexOfExpire);
                      final long _tmpUptimeMillis;
                      _tmpUptimeMillis = _cursor.getLong(_cursorIndexOfUptimeMillis);
                      final String _tmpAndroid;
                      if (_cursor.isNull(_cursorIndexOfAndroid)) {
                        _tmpAndroid = null;
                      } else {
                        _tmpAndroid = _cursor.getString(_cursorIndexOfAndroid);
                      }
                      _tmpAttach = new ChatAttachment(_tmpUrl,_tmpThumbUrl,_tmpFileSize,_tmpWidth,_tmpHeight,_tmpSec,_tmpVoiceStatus,_tmpGiftId,_tmpGiftNum,_tmpGralCash,_tmpIntimacy,_tmpFlag,_tmpMomentId,_tmpAccostType,_tmpExpire,_tmpUptimeMillis,_tmpAndroid);
                    }
                    final Sender _tmpUser;
                    // The sender follows the same rule over fromId, fromName and fromHead; once a
                    // sender exists, fromId is read without a null check.
                    if (_cursor.isNull(_cursorIndexOfFromId) && _cursor.isNull(_cursorIndexOfFromName) && _cursor.isNull(_cursorIndexOfFromHead)) {
                      _tmpUser = null;
                    } else {
                      final long _tmpUseridx;
                      _tmpUseridx = _cursor.getLong(_cursorIndexOfFromId);
                      final String _tmpNickname;
                      if (_cursor.isNull(_cursorIndexOfFromName)) {
                        _tmpNickname = null;
                      } else {
                        _tmpNickname = _cursor.getString(_cursorIndexOfFromName);
                      }
                      final String _tmpHeadPic;
                      if (_cursor.isNull(_cursorIndexOfFromHead)) {
                        _tmpHeadPic = null;
                      } else {
                        _tmpHeadPic = _cursor.getString(_cursorIndexOfFromHead);
                      }
                      _tmpUser = new Sender(_tmpUseridx,_tmpNickname,_tmpHeadPic);
                    }
                    // Arguments follow the Conversation constructor order, which puts the
                    // attachment and sender between text and userId rather than in column order.
                    _item = new Conversation(_tmpId,_tmpMsgId,_tmpLocalId,_tmpType,_tmpTimestamp,_tmpText,_tmpAttach,_tmpUser,_tmpUserId,_tmpOtherId,_tmpOtherName,_tmpOtherHead);
                    _result.add(_item);
                 }
                 return _result;
              } finally {
                _cursor.close();
                // Released after the cursor is closed; this RoomSQLiteQuery object is not touched
                // again.
                _statement.release();
              }
           }
        };
        // Hands the database, the cancellation signal and the row-mapping callable to Room's
        // coroutine runner together with the caller's continuation.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, _callable, continuation);
    }

    /**
     * UpdateMessageCall binds its seven constructor values to positions 1 to 7 in order, so
     * passing text, url, thumbUrl, msgId, timestamp, otherId, localId here fills text, url,
     * thumbUrl, msgId, timestamp and then the otherId and localId filter of
     * UpdateMessageTextStatement; the matched row also gets localId 0.
     */
    @Override public final Single<Integer> updateSent(long otherId, long localId, String text, String url, String thumbUrl, long msgId, long timestamp) {
        final UpdateMessageCall _callable = new UpdateMessageCall(this, text, url, thumbUrl, msgId, timestamp, otherId, localId);
        return Single.fromCallable(_callable);
    }

    /**
     * Emits the number of rows for this otherId and msgId whose voiceStatus was set to 1.
     */
    @Override public final Single<Integer> markVoicePlayed(long otherId, long msgId) {
        final UpdateVoiceStatusCall _callable = new UpdateVoiceStatusCall(this, otherId, msgId);
        return Single.fromCallable(_callable);
    }

    /**
     * Deletes the rows matching both otherId and localId and returns the number deleted.
     */
    @Override public final int deleteLocal(final long otherId, final long localId) {
        // Same order as deleteByOtherId: check and bind first, then a transaction that is ended
        // before the statement is released.
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteByLocalIdStatement.acquire();
        // Positions 1 and 2 are otherId then localId, the order they appear in
        // DeleteByLocalIdStatement.
        _stmt.bindLong(1, otherId);
        _stmt.bindLong(2, localId);
        database.beginTransaction();
        try {
            final int _result;
            _result = _stmt.executeUpdateDelete();
            // A throwing delete skips this line, so endTransaction rolls it back and no rows are
            // removed.
            database.setTransactionSuccessful(); return _result;
        } finally { database.endTransaction(); deleteByLocalIdStatement.release(_stmt); }
    }
}
