/*
 * Sets bit 0 of flag on the rows UpdateFlagReadStatement selects for one otherId and returns the
 * count; it is the callable behind ConversationDao2.updateStatus.
 */
package app.chat2;

import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class MarkReadCall implements Callable<Integer> {
    public final ConversationDao2 dao;
    public final long otherId;

    public MarkReadCall(ConversationDao2 dao, long otherId) {
        this.dao = dao; this.otherId = otherId;
    }

    @Override public final Integer call() throws Exception {
        ConversationDao2 dao = this.dao;
        SharedSQLiteStatement st = dao.updateFlagReadStatement;
        SupportSQLiteStatement stmt = st.acquire();
        stmt.bindLong(1, otherId);
        dao.database.beginTransaction();
        // The statement is released only after the transaction ends, whether the update committed
        // or threw.
        try { Integer r = stmt.executeUpdateDelete(); dao.database.setTransactionSuccessful(); return r; } finally { dao.database.endTransaction(); st.release(stmt); }
    }
}
