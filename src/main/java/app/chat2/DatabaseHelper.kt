package app.chat2

import app.util.AppUtils

import androidx.room.Room
import app.context.AppContextHolder
import app.model.ChatConversation
import app.model.Conversation
import app.model.UserSession
import app.ui4.ToastUtil
import db.AppDatabase

object DatabaseHelper {

    var database: AppDatabase? = null

    fun getDatabase(): AppDatabase {
        if (UserSession.id == 0L) {
            ToastUtil.show("init appDatabase User.id=${UserSession.id} Thread=${Thread.currentThread()}", false)
        }
        return database ?: Room.databaseBuilder(
            AppContextHolder.getContext(),
            AppDatabase::class.java,
            "adb_${UserSession.id}"
        ).build().also {
            database = it
        }
    }

    fun observeUser(userId: Long) =
        h9.j_2(UserRequest(userId))
            .i(r9.a_2.b)
            .e(x8.b_2.a())

    fun getConversationDao() = getDatabase().conversationDao()
    fun getMessageDao() = getDatabase().messageDao()

    fun updateConversations(conversationList: List<Conversation>) {
        // Messages of type 12 do not update the conversation
        val fromList = conversationList.filterNot { it.type == 12 }
        if (fromList.isEmpty()) return
        val from: Conversation = x9.m_2.b1(fromList)
        val unreadCount = fromList.count { !it.fromMe() }

        val conv: ChatConversation? = getConversationDao().findByOtherId(from.otherId)
        val unreadCount1 = (conv?.unreadCount ?: 0) + unreadCount
        val top = conv?.top
            ?: if (AppUtils.isSystemNotify(from.otherId) || AppUtils.isSecretary(from.otherId)) 2 else 0
        getConversationDao().insert(
            ChatConversation(
                from.otherId,
                from.otherHead,
                from.otherName,
                from.userId,
                from.fromId,
                from.text,
                from.type,
                unreadCount1,
                from.timestamp,
                from.attach,
                top
            )
        )
    }

    fun deleteConversations(vararg conversations: Conversation) {
        val single = getMessageDao().deleteMessagesAsync(*conversations).n(r9.a_2.b)
        i9.a_2(single, ConversationDeleter(true, *conversations)).i()
    }

    fun deleteConversationsThen(
        vararg conversation: Conversation,
        then: b9.b_2<List<Long>>?
    ) {
        val single = getMessageDao().deleteMessagesAsync(*conversation).n(r9.a_2.b)
        i9.a_2(single, b9.b_2<List<Long>> { then?.accept(it) }).i()
    }
}
