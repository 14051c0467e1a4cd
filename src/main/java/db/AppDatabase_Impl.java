package db;

import android.content.Context;

import app.chat2.ChatInfoDaoImpl;
import chat.ConversationDao;
import app.chat2.ConversationDao2;
import app.chat2.MessageDao;

import app.ui.g_2;
import app.ui.k_2;
import app.ui.s_2;

import j1.c;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * This field holds the ConversationDao2 returned by messageDao, while the field
     * conversationDao holds the ChatInfoDaoImpl returned by conversationDao().
     */
    public volatile ConversationDao2 chatInfoDao;

    public volatile ChatInfoDaoImpl conversationDao;

    @Override
    public final k_2 d() {
        HashMap map = new HashMap<>(0);
        HashMap map_ = new HashMap<>(0);
        // Names the same two tables whose layout e() checks.
        return new k_2(this, map, map_, "conversation_info", "chat_info");
    }

    @Override
    public final c e(g_2 configuration) {
        s_2 helper = new s_2(configuration, new s_2.a_2() {
            // Checks that the tables on disk match the expected schema.
            @Override
            public s_2.b_2 a(k1.a_2 _db) {
                // conversation_info is checked first. A mismatch there returns before chat_info is
                // read, so one call reports at most one table. Of the 30 columns listed here, id
                // is the only one with 1 as the fourth argument, as otherId is among chat_info's
                // 27.
                HashMap<String, h1.c.a_2> _conversation = new HashMap<>(30);
                _conversation.put("id", new h1.c.a_2("id", "INTEGER", true, 1, null, 1));
                _conversation.put("msgId", new h1.c.a_2("msgId", "INTEGER", true, 0, null, 1));
                _conversation.put("localId", new h1.c.a_2("localId", "INTEGER", true, 0, null, 1));
                _conversation.put("type", new h1.c.a_2("type", "INTEGER", true, 0, null, 1));
                _conversation.put("timestamp", new h1.c.a_2("timestamp", "INTEGER", true, 0, null, 1));
                _conversation.put("text", new h1.c.a_2("text", "TEXT", false, 0, null, 1));
                _conversation.put("userId", new h1.c.a_2("userId", "INTEGER", true, 0, null, 1));
                _conversation.put("otherId", new h1.c.a_2("otherId", "INTEGER", true, 0, null, 1));
                _conversation.put("otherName", new h1.c.a_2("otherName", "TEXT", true, 0, null, 1));
                _conversation.put("otherHead", new h1.c.a_2("otherHead", "TEXT", true, 0, null, 1));
                _conversation.put("url", new h1.c.a_2("url", "TEXT", false, 0, null, 1));
                _conversation.put("thumbUrl", new h1.c.a_2("thumbUrl", "TEXT", false, 0, null, 1));
                _conversation.put("fileSize", new h1.c.a_2("fileSize", "INTEGER", true, 0, null, 1));
                _conversation.put("width", new h1.c.a_2("width", "INTEGER", true, 0, null, 1));
                _conversation.put("height", new h1.c.a_2("height", "INTEGER", true, 0, null, 1));
                _conversation.put("sec", new h1.c.a_2("sec", "INTEGER", true, 0, null, 1));
                _conversation.put("voiceStatus", new h1.c.a_2("voiceStatus", "INTEGER", true, 0, null, 1));
                _conversation.put("giftId", new h1.c.a_2("giftId", "INTEGER", true, 0, null, 1));
                _conversation.put("giftNum", new h1.c.a_2("giftNum", "INTEGER", true, 0, null, 1));
                _conversation.put("gralCash", new h1.c.a_2("gralCash", "REAL", true, 0, null, 1));
                _conversation.put("intimacy", new h1.c.a_2("intimacy", "REAL", true, 0, null, 1));
                _conversation.put("flag", new h1.c.a_2("flag", "INTEGER", true, 0, null, 1));
                _conversation.put("momentId", new h1.c.a_2("momentId", "INTEGER", true, 0, null, 1));
                _conversation.put("accostType", new h1.c.a_2("accostType", "INTEGER", true, 0, null, 1));
                _conversation.put("expire", new h1.c.a_2("expire", "INTEGER", true, 0, null, 1));
                _conversation.put("uptimeMillis", new h1.c.a_2("uptimeMillis", "INTEGER", true, 0, null, 1));
                _conversation.put("android", new h1.c.a_2("android", "TEXT", true, 0, null, 1));
                _conversation.put("fromId", new h1.c.a_2("fromId", "INTEGER", true, 0, null, 1));
                _conversation.put("fromName", new h1.c.a_2("fromName", "TEXT", false, 0, null, 1));
                _conversation.put("fromHead", new h1.c.a_2("fromHead", "TEXT", false, 0, null, 1));
                // No foreign keys are expected on either table.
                HashSet _foreign_conversation_info = new HashSet<>(0);
                HashSet<h1.c.d_2> _index_conversation_info_msgId = new HashSet<>(1);
                // conversation_info expects exactly one index, on msgId ascending; chat_info
                // expects none.
                _index_conversation_info_msgId.add(new h1.c.d_2("index_conversation_info_msgId", true, Arrays.asList(new String[]{"msgId"}), Arrays.asList(new String[]{"ASC"})));
                h1.c _conversation_info = new h1.c("conversation_info", _conversation, _foreign_conversation_info, _index_conversation_info_msgId);
                h1.c _read_conversation_info = h1.c.a(_db, "conversation_info");
                // On a mismatch the result carries false and a message holding both the expected
                // and the found descriptions. true with a null message means both tables matched.
                if (!_conversation_info.equals(_read_conversation_info)) {
                    return new s_2.b_2(false, "conversation_info(en.Conversation).\n"
                            + " Expected:\n" + _conversation_info + "\n"
                            + " Found:\n" + _read_conversation_info);
                }

                HashMap<String, h1.c.a_2> _chat = new HashMap<>(27);
                _chat.put("otherId", new h1.c.a_2("otherId", "INTEGER", true, 1, null, 1));
                _chat.put("otherHead", new h1.c.a_2("otherHead", "TEXT", true, 0, null, 1));
                _chat.put("otherName", new h1.c.a_2("otherName", "TEXT", true, 0, null, 1));
                _chat.put("userId", new h1.c.a_2("userId", "INTEGER", true, 0, null, 1));
                _chat.put("fromId", new h1.c.a_2("fromId", "INTEGER", true, 0, null, 1));
                _chat.put("content", new h1.c.a_2("content", "TEXT", false, 0, null, 1));
                _chat.put("type", new h1.c.a_2("type", "INTEGER", true, 0, null, 1));
                _chat.put("unreadCount", new h1.c.a_2("unreadCount", "INTEGER", true, 0, null, 1));
                _chat.put("timestamp", new h1.c.a_2("timestamp", "INTEGER", true, 0, null, 1));
                _chat.put("top", new h1.c.a_2("top", "INTEGER", true, 0, null, 1));
                _chat.put("url", new h1.c.a_2("url", "TEXT", false, 0, null, 1));
                _chat.put("thumbUrl", new h1.c.a_2("thumbUrl", "TEXT", false, 0, null, 1));
                _chat.put("fileSize", new h1.c.a_2("fileSize", "INTEGER", true, 0, null, 1));
                _chat.put("width", new h1.c.a_2("width", "INTEGER", true, 0, null, 1));
                _chat.put("height", new h1.c.a_2("height", "INTEGER", true, 0, null, 1));
                _chat.put("sec", new h1.c.a_2("sec", "INTEGER", true, 0, null, 1));
                _chat.put("voiceStatus", new h1.c.a_2("voiceStatus", "INTEGER", true, 0, null, 1));
                _chat.put("giftId", new h1.c.a_2("giftId", "INTEGER", true, 0, null, 1));
                _chat.put("giftNum", new h1.c.a_2("giftNum", "INTEGER", true, 0, null, 1));
                _chat.put("gralCash", new h1.c.a_2("gralCash", "REAL", true, 0, null, 1));
                _chat.put("intimacy", new h1.c.a_2("intimacy", "REAL", true, 0, null, 1));
                _chat.put("flag", new h1.c.a_2("flag", "INTEGER", true, 0, null, 1));
                _chat.put("momentId", new h1.c.a_2("momentId", "INTEGER", true, 0, null, 1));
                _chat.put("accostType", new h1.c.a_2("accostType", "INTEGER", true, 0, null, 1));
                _chat.put("expire", new h1.c.a_2("expire", "INTEGER", true, 0, null, 1));
                _chat.put("uptimeMillis", new h1.c.a_2("uptimeMillis", "INTEGER", true, 0, null, 1));
                _chat.put("android", new h1.c.a_2("android", "TEXT", true, 0, null, 1));
                HashSet _foreign_chat_info = new HashSet<>(0);
                HashSet<h1.c.d_2> _index_chat_info = new HashSet<>(0);
                h1.c _chat_info = new h1.c("chat_info", _chat, _foreign_chat_info, _index_chat_info);
                h1.c _read_chat_info = h1.c.a(_db, "chat_info");
                if (!_chat_info.equals(_read_chat_info)) {
                    return new s_2.b_2(false, "chat_info(en.ChatInfo).\n"
                            + " Expected:\n" + _chat_info + "\n"
                            + " Found:\n" + _read_chat_info);
                }

                return new s_2.b_2(true, null);

            }
        });
        // This check runs after the validation helper is built, so a null context fails here with
        // IllegalArgumentException before k1.b_2 is created.
        final Context context = configuration.b;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        } else {
            return new k1.b_2(context, configuration.c, helper, false);
        }
    }

    @Override
    public final List<g1.b_2> f() {
        // Nothing is supplied here: this list, the set from g() and the lists in h() are all
        // empty.
        return Arrays.asList((g1.b_2[]) new g1.b_2[0]);
    }

    @Override
    public final Set<Class<? extends g1.a_2>> g() {
        return new HashSet<Class<? extends g1.a_2>>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> h() {
        HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        // Each DAO type maps to an empty list.
        map.put(ConversationDao.class, Collections.emptyList());
        map.put(MessageDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public final ConversationDao conversationDao() {
        // The volatile field lets this unlocked read see a fully built instance. The second check
        // inside the lock stops two threads from each creating one, so every call after the first
        // returns the same object.
        if (this.conversationDao != null) {
            return this.conversationDao;
        } else {
            synchronized(this) {
                if (this.conversationDao == null) {
                    this.conversationDao = new ChatInfoDaoImpl(this);
                }
                return this.conversationDao;
            }
        }
    }

    @Override
    public final MessageDao messageDao() {
        // Same double-checked creation as conversationDao(), also locking on this.
        if (this.chatInfoDao != null) {
            return this.chatInfoDao;
        } else {
            synchronized(this) {
                if (this.chatInfoDao == null) {
                    this.chatInfoDao = new ConversationDao2(this);
                }
                return this.chatInfoDao;
            }
        }
    }
}
