package app.chat2;

import app.model.ChatConversation;

import j1.f_2;

import java.util.concurrent.Callable;

/**
 * Writes one ChatConversation through the DAO's update adapter and returns the value s() reports.
 */
public final class InsertConversationCall implements Callable<Integer> {
    public final ChatInfoDaoImpl dao;
    public final ChatConversation info;

    public InsertConversationCall(ChatInfoDaoImpl dao, ChatConversation info) {
        this.dao = dao;
        this.info = info;
    }
    @Override
    public final Integer call() throws Exception {
        ChatInfoDaoImpl dao = this.dao;
        dao.__db.c();
        try {
            ChatInfoUpdateAdapter updateAdapter = dao.__updateAdapterOfChatConversation;
            ChatConversation info = this.info;
            f_2 stmt = updateAdapter.a();
            int count;
            try {
                // c(stmt) runs even when binding or s() throws, before l() or i() is reached.
                updateAdapter.d(stmt, info);
                count = stmt.s();
            } finally {
                updateAdapter.c(stmt);
            }
            dao.__db.l();
            return count + 0;
        } finally {
            dao.__db.i();
        }
    }
}
