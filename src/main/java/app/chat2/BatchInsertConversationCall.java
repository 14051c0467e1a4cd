package app.chat2;

import app.model.Conversation;

import j1.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Inserts all items with one statement inside one c(), l(), i() span; if any item throws, l() is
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
        dao.database.c();
        List<Long> _result;
        try {
            final ConversationInsertAdapter _adapter = dao.insertAdapter;
            Conversation[] items = this.infos;
            final f_2 _stmt = _adapter.a();
            try {
               _result = new ArrayList<Long>(items.length);
               int _index = 0;
               for (final Conversation _item : items) {
                 _adapter.d(_stmt, _item);
                 // _index always equals the list size, so add appends and entry i belongs to
                 // items[i].
                 _result.add(_index, _stmt.A0());
                 _index++;
               }
            } finally { _adapter.c(_stmt); }
            dao.database.l();
        } finally { dao.database.i(); }
        return _result;
    }
}
