/*
 * Rx consumer that fills the name label and avatar image from a UserDetail's userInfo; any other
 * value makes the cast throw.
 */
package app.chat3

import app.binding.EditListBinding
import app.model.UserDetail
import io.reactivex.rxjava3.functions.Consumer

class UserInfoConsumer(private val binding: EditListBinding) : Consumer<Any> {
    override fun accept(any: Any) {
        any as UserDetail
        binding.labelFirst.text = any.userInfo.myname
        binding.actionView.setImage(any.userInfo.smallpic)
    }
}
