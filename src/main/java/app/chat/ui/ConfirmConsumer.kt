/*
 * Once the add request returns a result string, posts an add event on the bus, closes the dialog
 * and shows a success toast.
 */
package app.chat.ui

import app.chat.RxBus
import app.model.DynamicEvent
import app.ui4.ToastUtil
import com.bs.chat.R

class ConfirmConsumer<T>(private val dialog: AddDynamicFragment) : io.reactivex.rxjava3.functions.Consumer<String> {
    override fun accept(it: String) {
        RxBus.post(DynamicEvent.add())
        dialog.dismissDialog()
        ToastUtil.show(R.string.add_dynamic_suc, false)
    }
}
