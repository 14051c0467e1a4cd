package app.chat2;

import app.ui.x_2;

import j1.f_2;

import java.util.concurrent.Callable;

/**
 * Sets url and thumbUrl on rows matching both otherId and localId; the result is the value s()
 * reports.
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
        x_2 st = dao.updateAttachUrlsStatement;
        f_2 stmt = st.a();
        // A null url or thumbUrl clears that column to NULL.
        if (url == null) stmt.g0(1); else stmt.d(1, url);
        if (thumbUrl == null) stmt.g0(2); else stmt.d(2, thumbUrl);
        stmt.L(3, otherId); stmt.L(4, localId);
        dao.database.c();
        try { Integer r = stmt.s(); dao.database.l(); return r; } finally { dao.database.i(); st.c(stmt); }
    }
}
