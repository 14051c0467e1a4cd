package app.chat2;

import app.ui.x_2;

import j1.f_2;

import java.util.concurrent.Callable;

/**
 * Sets bit 1 of flag (value 2) on type 10 gift rows.
 */
public final class MarkGiftReceivedCall implements Callable<Integer> {
    public final ConversationDao2 dao;
    public final long fromId;
    public final int giftId;

    public MarkGiftReceivedCall(ConversationDao2 dao, long fromId, int giftId) {
        this.dao = dao; this.fromId = fromId; this.giftId = giftId;
    }

    @Override public final Integer call() throws Exception {
        ConversationDao2 dao = this.dao;
        x_2 st = dao.updateGiftFlagStatement;
        f_2 stmt = st.a();
        // fromId fills both the otherId and fromId placeholders, so only rows where otherId equals
        // fromId can match.
        stmt.L(1, fromId); stmt.L(2, fromId); stmt.L(3, giftId);
        dao.database.c();
        try { Integer r = stmt.s(); dao.database.l(); return r; } finally { dao.database.i(); st.c(stmt); }
    }
}
