/*
 * Sets voiceStatus to 1 on the row matching otherId and msgId and returns the number of rows
 * matched; it is the callable behind ConversationDao2.markVoicePlayed.
 */
package app.chat2;

import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class UpdateVoiceStatusCall implements Callable<Integer> {
    public final ConversationDao2 dao;
    public final long msgId, otherId;

    public UpdateVoiceStatusCall(ConversationDao2 dao, long otherId, long msgId) {
        this.dao = dao; this.otherId = otherId; this.msgId = msgId;
    }

    @Override public final Integer call() throws Exception {
        ConversationDao2 dao = this.dao;
        SharedSQLiteStatement st = dao.updateVoiceStatusStatement;
        SupportSQLiteStatement stmt = st.acquire();
        // otherId must be bound first and msgId second to match the statement's WHERE clause; the
        // constructor also takes otherId before msgId.
        stmt.bindLong(1, otherId); stmt.bindLong(2, msgId);
        dao.database.beginTransaction();
        try { Integer r = stmt.executeUpdateDelete(); dao.database.setTransactionSuccessful(); return r; } finally { dao.database.endTransaction(); st.release(stmt); }
    }
}
