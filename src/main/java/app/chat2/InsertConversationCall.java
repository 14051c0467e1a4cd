package app.chat2;

import app.model.ChatConversation;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Writes one ChatConversation through the DAO's update adapter and returns the number of rows updated.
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
        dao.__db.beginTransaction();
        try {
            ChatInfoUpdateAdapter updateAdapter = dao.__updateAdapterOfChatConversation;
            ChatConversation info = this.info;
            SupportSQLiteStatement stmt = updateAdapter.acquire();
            int count;
            try {
                // release(stmt) runs even when binding or the update throws, before the transaction ends.
                updateAdapter.bind(stmt, info);
                count = stmt.executeUpdateDelete();
            } finally {
                updateAdapter.release(stmt);
            }
            dao.__db.setTransactionSuccessful();
            return count + 0;
        } finally {
            dao.__db.endTransaction();
        }
    }
}
