package app.chat2;

import app.ui.x_2;

import j1.f_2;

import java.util.concurrent.Callable;

/**
 * Sets voiceStatus to 1 on rows matching otherId and msgId. The constructor takes otherId before
 * msgId, and binding keeps that order.
 */
public final class UpdateVoiceStatusCall implements Callable<Integer> {
    public final ConversationDao2 dao;
    public final long msgId, otherId;

    public UpdateVoiceStatusCall(ConversationDao2 dao, long otherId, long msgId) {
        this.dao = dao; this.otherId = otherId; this.msgId = msgId;
    }

    @Override public final Integer call() throws Exception {
        ConversationDao2 dao = this.dao;
        x_2 st = dao.updateVoiceStatusStatement;
        f_2 stmt = st.a();
        stmt.L(1, otherId); stmt.L(2, msgId);
        dao.database.c();
        try { Integer r = stmt.s(); dao.database.l(); return r; } finally { dao.database.i(); st.c(stmt); }
    }
}
