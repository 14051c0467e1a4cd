/*
 * Runs UpdateAttachUrlsStatement as the callable behind ConversationDao2.updateMediaUrl, binding
 * both URLs before the row keys.
 */
package app.chat2;

import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Sets url and thumbUrl on rows matching both otherId and localId; the result is the number of rows
 * updated.
 */
public final class UpdateAttachUrlsCall implements Callable<Integer> {
    public final ConversationDao2 dao;
    public final String url, thumbUrl;
    public final long otherId, localId;

    public UpdateAttachUrlsCall(ConversationDao2 dao, String url, String thumbUrl, long otherId, long localId) {
        this.dao = dao; this.url = url; this.thumbUrl = thumbUrl; this.otherId = otherId; this.localId = localId;
    }

    @Override public final Integer call() throws Exception {
        ConversationDao2 dao = this.dao;
        SharedSQLiteStatement st = dao.updateAttachUrlsStatement;
        SupportSQLiteStatement stmt = st.acquire();
        // A null URL is bound as NULL, which clears that column instead of leaving it unchanged.
        if (url == null) stmt.bindNull(1); else stmt.bindString(1, url);
        if (thumbUrl == null) stmt.bindNull(2); else stmt.bindString(2, thumbUrl);
        // Positions 3 and 4 must stay otherId then localId to match the statement's WHERE clause;
        // all binding happens before the transaction begins.
        stmt.bindLong(3, otherId); stmt.bindLong(4, localId);
        dao.database.beginTransaction();
        try { Integer r = stmt.executeUpdateDelete(); dao.database.setTransactionSuccessful(); return r; } finally { dao.database.endTransaction(); st.release(stmt); }
    }
}
