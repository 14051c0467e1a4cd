/*
 * Sets bit 1 of flag (value 2) on gift rows through UpdateGiftFlagStatement and returns how many
 * rows matched; it is the callable behind ConversationDao2.updateGift.
 */
package app.chat2;

import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class MarkGiftReceivedCall implements Callable<Integer> {
    public final ConversationDao2 dao;
    public final long fromId;
    public final int giftId;

    public MarkGiftReceivedCall(ConversationDao2 dao, long fromId, int giftId) {
        this.dao = dao; this.fromId = fromId; this.giftId = giftId;
    }

    @Override public final Integer call() throws Exception {
        ConversationDao2 dao = this.dao;
        SharedSQLiteStatement st = dao.updateGiftFlagStatement;
        SupportSQLiteStatement stmt = st.acquire();
        // fromId fills positions 1 and 2, which the statement compares with otherId and fromId,
        // and giftId fills position 3.
        stmt.bindLong(1, fromId); stmt.bindLong(2, fromId); stmt.bindLong(3, giftId);
        dao.database.beginTransaction();
        try { Integer r = stmt.executeUpdateDelete(); dao.database.setTransactionSuccessful(); return r; } finally { dao.database.endTransaction(); st.release(stmt); }
    }
}
