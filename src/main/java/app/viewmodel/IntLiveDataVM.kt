package app.viewmodel

import android.app.Application
import androidx.lifecycle.e0_2
import paging.BaseViewModel

/**
 * Nothing in this class writes firstValue or secondValue.
 */
class IntLiveDataVM(app: Application) : BaseViewModel(app) {

    val firstValue = e0_2<Int>()

    val secondValue = e0_2<Int>()

}
