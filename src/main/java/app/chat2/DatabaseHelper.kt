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

    @JvmField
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

    /** Deletes the conversation with userId (its chat_info row and all its messages). */
    @JvmStatic
    fun observeUser(userId: Long) =
        Observable.fromCallable(DeleteConversationCall(userId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    @JvmStatic
    fun getConversationDao() = getDatabase().conversationDao()
    @JvmStatic
    fun getMessageDao() = getDatabase().messageDao()

    /** The call-record entry (otherId -1) is a chat_info row, so its DAO is the conversation DAO. */
    @JvmStatic
    fun callRecordDao() = getConversationDao()

    /** Stores a locally sent message and posts it on RxBus (see [insert]). */
    @JvmStatic
    fun saveMessages(vararg messages: Conversation) = insert(*messages)

    /** Updates the conversation list from these messages, off the main thread. */
    @JvmStatic
    fun dispatchMessages(messages: List<Conversation>) {
        Observable.just(messages).subscribeOn(Schedulers.io()).subscribe(ConversationUpdater)
    }

    /** Stores the messages, then hands the new row ids to [callback]. */
    @JvmStatic
    fun update(messages: Array<Conversation>, callback: Consumer<in List<Long>>?) =
        insertMessages(*messages, callback = callback)

    @JvmStatic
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

    /** Stores the messages off the main thread, then posts each one on RxBus. */
    @JvmStatic
    fun insert(vararg conversations: Conversation) {
        val single = getMessageDao().insert(*conversations).subscribeOn(Schedulers.io())
        single.doOnSuccess(ConversationDeleter(true, *conversations)).subscribe()
    }

    @JvmStatic
    fun insertMessages(
        vararg conversation: Conversation,
        callback: Consumer<in List<Long>>?
    ) {
        val single = getMessageDao().insert(*conversation).subscribeOn(Schedulers.io())
        single.doOnSuccess(Consumer<List<Long>> { callback?.accept(it) }).subscribe()
    }
}
