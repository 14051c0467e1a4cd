/*
 * Holds two separate integer LiveData values that screens set and observe.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import paging.BaseViewModel

class IntLiveDataVM(app: Application) : BaseViewModel(app) {

    val firstValue = MutableLiveData<Int>()

    val secondValue = MutableLiveData<Int>()

}
