/*
 * Inserts an array of Conversation rows through the DAO's shared insert adapter and returns the
 * row id of each insert as a List<Long>, in input order; it is the callable behind
 * ConversationDao2.insert.
 */
package app.chat2;

import app.model.Conversation;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Inserts all items with one statement inside one begin/end transaction; if any item throws, setTransactionSuccessful() is
 * skipped for the whole batch.
 */
public final class BatchInsertConversationCall implements Callable<List<Long>> {
    public final ConversationDao2 dao;
    public final Conversation[] infos;

    public BatchInsertConversationCall(ConversationDao2 dao, Conversation[] infos) {
        this.dao = dao;
        this.infos = infos;
    }

    @Override
    public final List<Long> call() throws Exception {
        ConversationDao2 dao = this.dao;
        dao.database.beginTransaction();
        List<Long> _result;
        try {
            final ConversationInsertAdapter _adapter = dao.insertAdapter;
            Conversation[] items = this.infos;
            final SupportSQLiteStatement _stmt = _adapter.acquire();
            try {
               // Index i of the list holds the row id for items[i]; an empty array still commits a
               // transaction with no inserts and returns an empty list.
               _result = new ArrayList<Long>(items.length);
               int _index = 0;
               for (final Conversation _item : items) {
                 _adapter.bind(_stmt, _item);
                 // _index always equals the list size here, so add(_index, ...) appends.
                 _result.add(_index, _stmt.executeInsert());
                 _index++;
               }
            } finally { _adapter.release(_stmt); }
            dao.database.setTransactionSuccessful();
        } finally { dao.database.endTransaction(); }
        return _result;
    }
}
