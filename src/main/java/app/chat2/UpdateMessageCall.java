package app.chat2;

import app.ui.x_2;

import j1.f_2;

import java.util.concurrent.Callable;

/**
 * Binds its seven values in constructor order to positions 1 to 7 of UpdateMessageTextStatement;
 * updateMessageAsync decides which value lands in which column.
 */
public final class UpdateMessageCall implements Callable<Integer> {
    public final ConversationDao2 dao;
    public final String url, thumbUrl, text;
    public final long fileSize, width, height, sec;

    public UpdateMessageCall(ConversationDao2 dao, String url, String thumbUrl, String text, long fileSize, long width, long height, long sec) {
        this.dao = dao; this.url = url; this.thumbUrl = thumbUrl; this.text = text; 
        this.fileSize = fileSize; this.width = width; this.height = height; this.sec = sec;
    }

    @Override public final Integer call() throws Exception {
        ConversationDao2 dao = this.dao;
        x_2 st = dao.updateTextStatement;
        f_2 stmt = st.a();
        // Null strings are bound as SQL NULL through g0 rather than passed to d.
        if (url == null) stmt.g0(1); else stmt.d(1, url);
        if (thumbUrl == null) stmt.g0(2); else stmt.d(2, thumbUrl);
        if (text == null) stmt.g0(3); else stmt.d(3, text);
        stmt.L(4, fileSize); stmt.L(5, width); stmt.L(6, height); stmt.L(7, sec);
        dao.database.c();
        try { Integer r = stmt.s(); dao.database.l(); return r; } finally { dao.database.i(); st.c(stmt); }
    }
}
