package app.chat2;

import app.ui.x_2;

import j1.f_2;

import java.util.concurrent.Callable;

/**
 * Sets bit 0 of flag on this conversation's rows where fromId equals userId; repeating it changes
 * nothing further.
 */
public final class MarkReadCall implements Callable<Integer> {
    public final ConversationDao2 dao;
    public final long otherId;

    public MarkReadCall(ConversationDao2 dao, long otherId) {
        this.dao = dao; this.otherId = otherId;
    }

    @Override public final Integer call() throws Exception {
        ConversationDao2 dao = this.dao;
        x_2 st = dao.updateFlagReadStatement;
        f_2 stmt = st.a();
        stmt.L(1, otherId);
        dao.database.c();
        try { Integer r = stmt.s(); dao.database.l(); return r; } finally { dao.database.i(); st.c(stmt); }
    }
}
