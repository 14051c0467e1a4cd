package app.chat2;

import app.ui.x_2;

import j1.f_2;

import java.util.concurrent.Callable;

/**
 * Binds limit, msgId and a fixed localId of -1 into the DAO's increase-unread statement and
 * returns its s() result.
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
        x_2 st = dao.__preparedStmtOfIncreaseUnread;
        f_2 stmt = st.a();
        stmt.L(1, limit);
        stmt.L(2, msgId);
        stmt.L(3, localId);
        dao.__db.c();
        try {
            Integer r = stmt.s();
            dao.__db.l();
            return r;
        } finally {
            // i() runs before the statement is handed back to st.
            dao.__db.i();
            st.c(stmt);
        }
    }
}
