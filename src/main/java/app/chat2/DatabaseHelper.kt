package app.chat2

import app.util.AppUtils

import androidx.room.Room
import app.main.MainApplication
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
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
            MainApplication.AppAccessor.get(),
            AppDatabase::class.java,
            "adb_${UserSession.id}"
        ).build().also {
            database = it
        }
    }

    fun observeUser(userId: Long) =
        Observable.fromCallable(UserRequest(userId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun getConversationDao() = getDatabase().conversationDao()
    fun getMessageDao() = getDatabase().messageDao()

    fun updateConversations(conversationList: List<Conversation>) {
        // Messages of type 12 do not update the conversation
        val fromList = conversationList.filterNot { it.type == 12 }
        if (fromList.isEmpty()) return
        val from: Conversation = fromList.last()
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
        val single = getMessageDao().deleteMessagesAsync(*conversations).subscribeOn(Schedulers.io())
        single.doOnSuccess(ConversationDeleter(true, *conversations)).subscribe()
    }

    fun deleteConversationsThen(
        vararg conversation: Conversation,
        then: Consumer<List<Long>>?
    ) {
        val single = getMessageDao().deleteMessagesAsync(*conversation).subscribeOn(Schedulers.io())
        single.doOnSuccess(Consumer<List<Long>> { then?.accept(it) }).subscribe()
    }
}
