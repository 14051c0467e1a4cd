/*
 * Turns one class into several callbacks, with the constructor's type picking which branch each
 * callback runs. As a LiveData observer, type 5 routes call and status objects to WelcomeActivity
 * or a chat screen, type 6 reloads gifts, type 7 handles a login reply, and any other type treats
 * the value as a ServerReply shown as a dialog or toast. As an insets listener, it moves a view's
 * bottom edge clear of the bars. As a mapper, it reads a value from a SQLite database. The
 * observer branches write the shared call fields of RootCallHolder and act on MainApplication's
 * current activity.
 */
package app.media.picker

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import io.reactivex.rxjava3.functions.Action
import kp.PK as ChatActivity
import app.launch.LoginHostActivity
import app.launch.WelcomeActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import app.main.MainApplication
import call.RootCallHolder
import app.chat.GiftStore as GiftStore
import app.chat.ListenerRegistry
import app.chat.LogOutHandler
import app.chat.SendPacketHandler
import app.chat.StartActivityHandler
import com.google.android.material.textfield.TextInputLayout
import app.chat.ui.ConfirmDialogFragment
import androidx.arch.core.util.Function as Mapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.model.BagItemResult
import app.model.CallPartner
import app.model.CallProfile
import app.model.LoginReply
import app.model.ServerReply
import app.model.UserSession
import app.model.UserStatus
import app.socket.SocketClient
import app.socket.StartChatIntentBuilder
import androidx.sqlite.db.SupportSQLiteDatabase as SqlDatabase
import app.ui4.ToastUtil
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class ResultHandler(val type: Int) : Observer<Any?>, Mapper<Any?, Any?>, Action, OnApplyWindowInsetsListener
{
    // Types 6, 7 and the default branch cast without checking, so a value of another class throws
    // ClassCastException; under type 5, classes not listed are ignored.
    override fun onChanged(result: Any?) {
        if(type==5){
            when (result) {
                is CallProfile -> {
                    // Both fields are set before the start, so RootCallHolder already holds the
                    // caller when WelcomeActivity is launched.
                    RootCallHolder.callProfile = result
                    RootCallHolder.partnerId = result.fromId
                    val context: Context = MainApplication.get().currentActivity
                    context.startActivity(Intent(context, WelcomeActivity::class.java))
                }

                is CallPartner -> {
                    // Starting with no flags would stack another WelcomeActivity, so the partner
                    // is dropped when that screen is already in front.
                    if (MainApplication.get().currentActivity !is WelcomeActivity) {
                        RootCallHolder.partner = result
                        // Clearing callProfile leaves the partner as the only call state set.
                        RootCallHolder.callProfile = null
                        val context: Context = MainApplication.get().currentActivity
                        context.startActivity(Intent(context, WelcomeActivity::class.java))
                    }
                }

                is UserStatus -> {
                    val context: Context = MainApplication.get().currentActivity
                    // Only status 2 acts; every other status is ignored.
                    if (result.status == 2) {
                        // While either call field is still set, a toast is shown instead of
                        // opening the chat.
                        if (RootCallHolder.callProfile != null || RootCallHolder.partner != null ) {
                            ToastUtil.showRes(2131951857, false)
                        } else {
                            // The safe cast gives null when there is no entry for 2 or it is of
                            // another type, and then nothing is started.
                            val entry = ListenerRegistry.entries.get(2) as? ActivityEntry
                            if (entry != null) {
                                val intent = Intent(context, ChatActivity::class.java)
                                StartChatIntentBuilder(entry).invoke(intent)
                                context.startActivity(intent)
                            }
                        }
                    }
                }
            }
        }else if(type==6){
            // The cast only checks the type; the reply itself is not used.
            result as BagItemResult
            // A new scope is made on each change and is not tied to any lifecycle; loading runs on
            // the main dispatcher.
            CoroutineScope(Dispatchers.Main).launch { GiftStore.loadGifts() }
        }else if(type==7){
            val result2=result as LoginReply
            // Code 1 logs out at once, code 2 asks first, and any other code does nothing.
            when (result2.code) {
                1 -> {
                    UserSession.logout()
                    ToastUtil.showText(result2.content, false)
                    MainApplication.get().currentActivity.let { it.startActivity(Intent(it, LoginHostActivity::class.java)) }
                }

                2 -> {
                    // This cast is not safe-cast, so it throws when the current activity is not a
                    // FragmentActivity, whereas the default branch just returns.
                    val active = MainApplication.get().currentActivity as FragmentActivity
                    val dialog = ConfirmDialogFragment.newInstance(cancelId = 2131952639, okId = 2131952467, message = result2.content ?: "")
                    // LogOutHandler gets the activity and the reply so the dialog's choice can act
                    // on them.
                    dialog.callback = LogOutHandler(active, result2)
                    dialog.showDialog(active.supportFragmentManager, false)
                }
            }
        }else {
                val call=result as ServerReply
                // Codes 1, 4 and 100 show a dialog with StartActivityHandler; 4 and 100 use the
                // same buttons. Code 7 confirms a packet to the peer, code 5 is silent, and any
                // other code toasts the message.
                when (call.code) {
                    1 -> {
                        // With no message, no dialog is shown, unlike code 7, where a null message
                        // becomes an empty string.
                        val notice = call.message ?: return
                        val active = MainApplication.get().currentActivity as? FragmentActivity ?: return
                        val dialog = ConfirmDialogFragment.newInstance(cancelId = 2131952091, okId = 2131951999, message = notice)
                        dialog.callback = StartActivityHandler(active)
                        dialog.showDialog(active.supportFragmentManager, false)
                    }
                    7 -> {
                        val chatPartnerId = call.peerIdx
                        val question = call.message
                        val active = MainApplication.get().currentActivity as? FragmentActivity ?: return
                        val dialog = ConfirmDialogFragment.newInstance(cancelId = 2131951946, okId = 2131951947, message = question ?: "")
                        dialog.callback = SendPacketHandler(chatPartnerId)
                        dialog.showDialog(active.supportFragmentManager, false)
                    }
                    100 -> {
                        val reason = call.message ?: return
                        val active = MainApplication.get().currentActivity as? FragmentActivity ?: return
                        val dialog = ConfirmDialogFragment.newInstance(cancelId = 2131952328, okId = 2131952090, message = reason)
                        dialog.callback = StartActivityHandler(active)
                        dialog.showDialog(active.supportFragmentManager, false)
                    }

                    4 -> {
                        val reason = call.message ?: return
                        val active = MainApplication.get().currentActivity as? FragmentActivity ?: return
                        val dialog = ConfirmDialogFragment.newInstance(cancelId = 2131952328, okId = 2131952090, message = reason)
                        dialog.callback = StartActivityHandler(active)
                        dialog.showDialog(active.supportFragmentManager, false)
                    }

                    5 -> return
                    else ->  ToastUtil.showText(call.message, false)
                }
            }
        }

    // This reconnects the socket client and logs in again, whatever the type is.
    override fun run() {
        SocketClient.reconnect()
    }

    // Inset type 2 is the navigation bars, 7 the system bars.
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            // Type 0 also zeroes the left, top and right padding. Insets are returned unconsumed
            // so child views still get them.
            if(type==0){
            view.setPadding(0, 0, 0, insets.getInsets(2).bottom)
            return insets
        }else if(type==1){
            val navigationBars = insets.getInsets(2)
            // This assumes the parent gives MarginLayoutParams; assigning them back makes the view
            // lay out again.
            val mlp = view.layoutParams as MarginLayoutParams
            mlp.bottomMargin = navigationBars.bottom
            view.layoutParams = mlp
            return insets
        }
        // The default branch, used by the pickers with type 2, keeps the view's other padding.
        val systemInsets = insets.getInsets(7)
        view.setPadding(
            view.paddingLeft,
            view.paddingTop,
            view.paddingRight,
            systemInsets.bottom
        )
        return insets
    }

    // Type 0 returns the Boolean read-only flag, type 1 checks the cast and returns null, and any
    // other type returns the database path.
    override fun apply(result: Any?): Any? {
        return if(type==0){
            (result as SqlDatabase).isReadOnly

        }else if(type==1){
            result as SqlDatabase
            null
        }else{
            (result as SqlDatabase).path
        }
    }
}

/** A chat entry of ListenerRegistry.entries: the other user's name and avatar. */
private typealias ActivityEntry = Pair<String, String>
