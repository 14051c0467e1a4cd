package app.media.picker

import android.content.pm.PackageManager
import android.util.Log
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.media.PermissionRequester
import app.ui.views.LoadMoreRecyclerView
import io.reactivex.rxjava3.functions.Consumer

/**
 * One callback object for the many small callbacks of a class (R8 had merged those lambdas into
 * one class that takes the owner and a kind number). It can be passed wherever the owner needs a
 * Consumer, Observer, ActivityResultCallback, Runnable, load-more or refresh listener; each call
 * goes to the owner's [Target.onDispatch] with the kind the owner chose, since the bodies need the
 * owner's private state.
 *
 * Kind 0 on a [PermissionRequester] is handled here: coming back from the app settings screen, it
 * reports the pending request as granted or denied.
 */
class DispatchCallback(private val target: Any, private val kind: Int) :
    Consumer<Any>,
    Observer<Any?>,
    ActivityResultCallback<Any?>,
    Runnable,
    LoadMoreRecyclerView.OnLoadMoreListener,
    SwipeRefreshLayout.OnRefreshListener {

    /** Implemented by the owners: [value] is what the callback received (null for no-arg ones). */
    fun interface Target {
        /** Returns the callback's result where one is expected (onLoadMore's loading flag). */
        fun onDispatch(kind: Int, value: Any?): Any?
    }

    private fun dispatch(value: Any?): Any? {
        if (target is PermissionRequester && kind == 0) {
            onSettingsResult(target)
            return null
        }
        if (target is Target) {
            return target.onDispatch(kind, value)
        }
        Log.w("DispatchCallback", "${target.javaClass.name} does not handle kind $kind")
        return null
    }

    /** Back from the settings screen: granted only if every pending permission now is. */
    private fun onSettingsResult(requester: PermissionRequester) {
        val code = requester.pendingRequestCode
        val context = requester.fragment.context ?: return
        val permissions = requester.pendingPermissions[code] ?: return
        val granted = permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
        if (granted) requester.callback.onGranted(code) else requester.callback.onDenied(code)
    }

    override fun accept(t: Any) {
        dispatch(t)
    }

    override fun onChanged(value: Any?) {
        dispatch(value)
    }

    override fun onActivityResult(result: Any?) {
        dispatch(result)
    }

    override fun run() {
        dispatch(null)
    }

    override fun onLoadMore(): Boolean = dispatch(null) as? Boolean ?: false

    override fun onRefresh() {
        dispatch(null)
    }
}
