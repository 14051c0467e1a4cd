package app.chat3

import app.chat2.DatabaseHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * "Clear chat" confirmation of the conversation menu: on OK (-1) the messages with the peer are
 * deleted from the database, then the list on screen is emptied.
 */
class RetryResultHandler(private val fragment: ConversationFragment) : (Int) -> Unit {
    override fun invoke(which: Int) {
        if (which != -1) return
        val otherId = fragment.otherId
        Completable.fromAction { DatabaseHelper.getMessageDao().deleteByOtherId(otherId) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                fragment.conversationList.clear()
                fragment.getBinding().recyclerView.adapter?.notifyDataSetChanged()
            }, { it.printStackTrace() })
    }
}
