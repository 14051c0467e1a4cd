/*
 * Keeps a paged list in LiveData. loadNextPage, loadMore, hasMore and refresh ask the subclass's
 * fetchPage for a page. The subclass then reports back through onDataLoaded or handleError, and
 * both call setValue, so they must run on the main thread. pageIndex is the next page to request
 * and advances only when a load succeeds. maxPage and maxCount stop further loads, and errors are
 * turned into a toast message.
 */
package paging

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import core.AppViewModel
import app.http.ApiException
import app.http.HttpStatusException
import app.http.DataParseException
import app.main.MainApplication
import app.util.AppUtils
import app.ui4.ToastUtil
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.ArrayList
import java.util.concurrent.TimeoutException

abstract class PagingViewModel<T>(application: Application) : AppViewModel(application) {
    var pageIndex = 1
    var maxPage = Int.MAX_VALUE
    var maxCount = Int.MAX_VALUE
    val items = MutableLiveData<MutableList<T>>()

    init {
        // Posted rather than run at once, so the first publish happens after the object is built;
        // it sets a fresh empty list when no value exists yet.
        Handler(Looper.getMainLooper()).post {
            items.setValue(getCurrentList())
        }
    }

    fun getCurrentList(): MutableList<T> {
        return items.value ?: ArrayList()
    }

    fun loadNextPage(): Boolean {
        // Refuses once pageIndex passes maxPage or the list already holds maxCount items; for
        // example, with maxPage 3 and pageIndex 4 it shows the toast and returns false without
        // fetching.
        if (pageIndex > maxPage || getCurrentList().size >= maxCount) {
            ToastUtil.showRes(2131951773, false)
            return false
        }
        fetchPage(pageIndex)
        return true
    }

    /** The same as [loadNextPage] (the load-more listeners' name). */
    fun loadMore(): Boolean = loadNextPage()

    /** The same as [loadNextPage]: asked by a load-more listener, it loads the next page if any. */
    fun hasMore(): Boolean = loadNextPage()

    /** The list being shown; the same as [getCurrentList]. */
    fun dataList(): MutableList<T> = getCurrentList()

    /** The same LiveData as [items], under the name some screens use. */
    val listData: MutableLiveData<MutableList<T>> get() = items

    abstract fun fetchPage(page: Int)

    open fun onDataLoaded(page: Int, newItems: List<T>?) {
        val currentList = getCurrentList()
        // Page 1 replaces the list, while later pages append; a null newItems appends nothing but
        // still advances pageIndex.
        if (page == 1) currentList.clear() // Refresh
        currentList.addAll(newItems.orEmpty())
        // After a refresh loads page 1 this becomes 2, so the next loadNextPage asks for page 2.
        pageIndex++
        items.setValue(currentList)
    }

    fun refresh() {
        pageIndex = 1
        fetchPage(1)
    }

    fun handleError(page: Int, t: Throwable) {
        var errMsg: String? = null
        var resId = -1
        var errorCode = 0
        when (t) {
            is UnknownHostException -> {
                // The message depends on whether any network is connected: none or disconnected
                // gives one text, a failed lookup while connected gives another.
                val manager = MainApplication.get().getSystemService("connectivity") as ConnectivityManager?
                val info: NetworkInfo? = manager?.activeNetworkInfo
                resId = if (info == null || !info.isConnected) 2131952314 else 2131952356
            }
            is SocketTimeoutException -> {
                resId = 2131952647
            }
            is TimeoutException -> {
                resId = 2131952647
            }
            is ConnectException -> {
                resId = 2131952034
            }
        }

        // Only the network exceptions above choose a message here; the checks below may replace
        // it.
        if (resId != -1) {
            errMsg = AppUtils.getString(resId)
        }

        when (t) {
            is HttpStatusException -> {
                if ("416" == t.localizedMessage) {
                    errMsg = "请求范围不符合要求"
                }
            }
            is DataParseException -> {
                errMsg = "数据解析失败,请稍后再试"
            }
            is ApiException -> {
                errMsg = t.localizedMessage
                // Expects the exception's localized message to hold a numeric code; the shown text
                // is its plain message when that is non-empty, otherwise the code itself.
                errorCode = Integer.parseInt(errMsg)
                errMsg = if (TextUtils.isEmpty(t.message)) errMsg else t.message
            }
        }

        val currentList = getCurrentList()
        // Code 106 on page 1 empties the list, and code 106 never shows a toast; every error
        // republishes the list so observers update.
        if (page == 1 && errorCode == 106) {
            currentList.clear()
        }
        items.setValue(currentList)

        if (errorCode != 106) {
            if (TextUtils.isEmpty(errMsg)) {
                // Fallback text when no case above produced a message.
                errMsg = AppUtils.getString(2131952344)
            }
            ToastUtil.showText(errMsg, false)
        }
    }
}
