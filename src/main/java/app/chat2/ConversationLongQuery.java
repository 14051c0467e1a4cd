package app.chat2;

import app.ui.x_2;

import j1.f_2;

import java.util.concurrent.Callable;

/**
 * Runs the DAO's clear-unread statement for one otherId and returns its s() result.
 */
public final class ConversationLongQuery implements Callable<Integer> {
    public final ChatInfoDaoImpl dao;
    public final long otherId;

    public ConversationLongQuery(ChatInfoDaoImpl dao, long otherId) {
        this.dao = dao;
        this.otherId = otherId;
    }

    @Override
    public final Integer call() throws Exception {
        ChatInfoDaoImpl dao = this.dao;
        x_2 st = dao.__preparedStmtOfClearUnread;
        f_2 stmt = st.a();
        stmt.L(1, otherId);
        dao.__db.c();
        try {
            Integer r = stmt.s();
            // Reached only if s() returns normally; i() and st.c run either way.
            dao.__db.l();
            return r;
        } finally {
            dao.__db.i();
            st.c(stmt);
        }
    }
}
