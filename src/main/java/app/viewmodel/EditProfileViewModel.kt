/*
 * Loads the selectable tag options for a profile editor, with one list for each tag type. Each
 * list is cached in the view model after its first non-empty result.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.model.OptionItem
import app.http.Http
import app.http.toAwait
import app.http.tryAwait
import paging.BaseViewModel

class EditProfileViewModel(app:Application) : BaseViewModel(app) {
    val tagTypes = MutableLiveData<List<OptionItem>>()

    val voiceTags = ArrayList<OptionItem>()
    val lifestyleTags = ArrayList<OptionItem>()
    val hobbyTags = ArrayList<OptionItem>()
    val jobTags = ArrayList<OptionItem>()
    val characterTags = ArrayList<OptionItem>()
    val interestTags = ArrayList<OptionItem>()
    val habitTags = ArrayList<OptionItem>()

    /**
     * 查询标签
     */
    suspend fun syncQueryTag(type: Int):List<OptionItem> {
        // Types 1 to 7 each map to one cache list. Any other type throws before a request is made.
        val tagsList:ArrayList<OptionItem> = when(type) {
            1 -> voiceTags
            2 -> jobTags
            3 -> characterTags
            4 -> habitTags
            5 -> lifestyleTags
            6 -> interestTags
            7 -> hobbyTags
            else -> throw IllegalArgumentException("Illegal type = $type")
        }
        // A filled cache is returned without a request. An empty or failed result leaves it empty,
        // so the next call for that type asks again.
        if (tagsList.isNotEmpty()) return tagsList
        // A failure goes to editProfileErrorHandler, and a null result is treated like an empty
        // one.
        val result:List<OptionItem>? = Http.post("/api/v1/userOptionConfig/Query")
            .add("type", type)
            .toAwait<List<OptionItem>>()
            .tryAwait(editProfileErrorHandler)
        if (!result.isNullOrEmpty()) {
            tagsList.addAll(result)
        }
        // The cached list itself is returned, so a caller that changes it changes the cache.
        return tagsList
    }
}
