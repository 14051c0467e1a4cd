/*
 * Filters the banner list emitted by an RxJava stream and shows the remaining banners in a
 * BannerDialogFragment. A banner with tispType 1 is dropped when its id is already in today's
 * comma-separated preference entry, which BannerPageListener fills as pages are viewed. Banners of
 * any other type always pass.
 */
package app.chat.ui

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.model.Banner2
import app.ui4.PreferenceUtil
import java.text.SimpleDateFormat
import java.util.Locale

class AdListConsumer<T : Any>(private val fragmentManager: FragmentActivity) : io.reactivex.rxjava3.functions.Consumer<T> {
    override fun accept(obj: T) {
        val bannerList = obj as List<Banner2>

        //筛选掉已经弹过的广告
        val currentTimeMillis4 = System.currentTimeMillis()
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // The key carries today's local date, so ids recorded on an earlier day no longer filter
        // anything.
        val showedIds: String = PreferenceUtil.getString("activity_show_ids_" + format.format(currentTimeMillis4), "")

        val dueList: MutableList<Banner2> = mutableListOf<Banner2>()
        for (info in bannerList) {
            if (info.tispType == 1) {
                // Example: with "3,7" stored, a tispType 1 banner with id 7 is dropped, while one
                // with id 12 is kept.
                if (!showedIds.split(",").contains(info.id.toString())) {
                    dueList.add(info)
                }
            } else {
                dueList.add(info)
            }
        }

        // No dialog appears when the list was empty or every banner was filtered out.
        if (dueList.isNotEmpty()) {
            val f = BannerDialogFragment()
            val args = Bundle()
            args.putParcelableArrayList("AdInfos", ArrayList(dueList))
            f.arguments = args
            f.show(fragmentManager.supportFragmentManager, false)
        }
    }
}
