package app.viewmodel

import io.reactivex.rxjava3.functions.Consumer

/** Publishes a random nickname from the server to [vm]'s avatarUrl, which fills the name field. */
class NicknameResultConsumer(private val vm: UserProfileVM) : Consumer<String> {
    override fun accept(t: String) {
        vm.avatarUrl.value = t
    }
}
