package app.chat3

import app.binding.FormScrollBinding
import app.model.UserSession
import app.navigation.restartToHome
import io.reactivex.rxjava3.functions.Consumer

/**
 * The server saved the new user's profile: the session takes the name, gender, birthday and avatar
 * (the answer's "smallpic" when the server sends one) and the app restarts at home.
 */
class UserEditResultConsumer(
    private val binding: FormScrollBinding,
    private val userName: String,
    private val birthday: String,
    private val fragment: UserInfoFragment
) : Consumer<Map<String, String>> {
    override fun accept(result: Map<String, String>) {
        UserSession.gender = binding.position
        UserSession.liveName.value = userName
        UserSession.liveBirthday.value = birthday
        val avatar = result["smallpic"] ?: fragment.avatarUrl ?: fragment.randomAvatarUrl
        if (avatar != null) UserSession.livePhoto.value = avatar
        fragment.requireContext().restartToHome()
    }
}
