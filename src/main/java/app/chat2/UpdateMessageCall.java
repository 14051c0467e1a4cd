/*
 * Runs UpdateMessageTextStatement for ConversationDao2.updateSent and returns how many rows were
 * rewritten.
 */
package app.chat2;

import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Binds its seven values in constructor order to positions 1 to 7 of UpdateMessageTextStatement;
 * updateSent decides which value lands in which column.
 */
public final class UpdateMessageCall implements Callable<Integer> {
    public final ConversationDao2 dao;
    public final String url, thumbUrl, text;
    public final long fileSize, width, height, sec;

    /**
     * updateSent passes text, url, thumbUrl, msgId, timestamp, otherId and localId into these
     * seven parameters in order, and that order is what reaches the statement.
     */
    public UpdateMessageCall(ConversationDao2 dao, String url, String thumbUrl, String text, long fileSize, long width, long height, long sec) {
        this.dao = dao; this.url = url; this.thumbUrl = thumbUrl; this.text = text; 
        this.fileSize = fileSize; this.width = width; this.height = height; this.sec = sec;
    }

    @Override public final Integer call() throws Exception {
        ConversationDao2 dao = this.dao;
        SharedSQLiteStatement st = dao.updateTextStatement;
        SupportSQLiteStatement stmt = st.acquire();
        // Positions 1 to 3 take the three strings, with NULL where one is absent; for example text
        // "hi" with no url or thumbUrl binds "hi", NULL, NULL.
        if (url == null) stmt.bindNull(1); else stmt.bindString(1, url);
        if (thumbUrl == null) stmt.bindNull(2); else stmt.bindString(2, thumbUrl);
        if (text == null) stmt.bindNull(3); else stmt.bindString(3, text);
        // Positions 6 and 7 select the row by otherId and localId, and the statement then resets
        // that row's localId to 0.
        stmt.bindLong(4, fileSize); stmt.bindLong(5, width); stmt.bindLong(6, height); stmt.bindLong(7, sec);
        dao.database.beginTransaction();
        try { Integer r = stmt.executeUpdateDelete(); dao.database.setTransactionSuccessful(); return r; } finally { dao.database.endTransaction(); st.release(stmt); }
    }
}
