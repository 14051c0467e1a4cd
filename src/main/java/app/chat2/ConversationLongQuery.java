package app.chat2;

import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Runs the DAO's clear-unread statement for one otherId and returns the number of rows updated.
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
        SharedSQLiteStatement st = dao.__preparedStmtOfClearUnread;
        SupportSQLiteStatement stmt = st.acquire();
        stmt.bindLong(1, otherId);
        dao.__db.beginTransaction();
        try {
            Integer r = stmt.executeUpdateDelete();
            // Reached only if the update returns normally; endTransaction() and release run either way.
            dao.__db.setTransactionSuccessful();
            return r;
        } finally {
            dao.__db.endTransaction();
            st.release(stmt);
        }
    }
}
