package app.chat2;

import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Binds limit, msgId and a fixed localId of -1 into the DAO's increase-unread statement and
 * returns the number of rows updated.
 */
public final class ConversationIdQuery implements Callable<Integer> {
    public final ChatInfoDaoImpl dao;
    public final int limit;
    public final long msgId;
    public final long localId;

    public ConversationIdQuery(ChatInfoDaoImpl dao, int limit, long msgId) {
        this.dao = dao; this.limit = limit; this.msgId = msgId; this.localId = -1L;
    }

    @Override
    public final Integer call() throws Exception {
        ChatInfoDaoImpl dao = this.dao;
        SharedSQLiteStatement st = dao.__preparedStmtOfIncreaseUnread;
        SupportSQLiteStatement stmt = st.acquire();
        stmt.bindLong(1, limit);
        stmt.bindLong(2, msgId);
        stmt.bindLong(3, localId);
        dao.__db.beginTransaction();
        try {
            Integer r = stmt.executeUpdateDelete();
            dao.__db.setTransactionSuccessful();
            return r;
        } finally {
            // endTransaction() runs before the statement is released.
            dao.__db.endTransaction();
            st.release(stmt);
        }
    }
}
