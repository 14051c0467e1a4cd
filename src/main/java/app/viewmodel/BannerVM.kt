package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import paging.BaseViewModel

/**
 * State of the call/video tab pager: [callCount] is the number of call entries, which decides
 * whether the switch button and the count badge show. Nothing in this class writes it.
 */
class BannerVM(app: Application) : BaseViewModel(app) {

    val callCount = MutableLiveData<Int>()
}
