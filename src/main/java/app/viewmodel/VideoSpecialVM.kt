package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import paging.BaseViewModel

/**
 * Shared by the video-special page and its child lists (scoped to the parent fragment): the flags
 * the children report. Nothing in this class writes them.
 */
class VideoSpecialVM(app: Application) : BaseViewModel(app) {

    /** Whether the user is in the second special list, forwarded from a child list. */
    val typeTwoState = MutableLiveData<Boolean?>()

    /** The join flag a child list reports. */
    val flagLiveData = MutableLiveData<Boolean?>()
}
