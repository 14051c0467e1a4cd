/*
 * On each response, stores gender, name, birthday and the response's "smallpic" in UserSession,
 * then starts HomeActivity and closes the current activities.
 */
package app.chat3

import android.content.Intent
import app.binding.FormScrollBinding
import app.launch.HomeActivity
import app.model.UserSession
import b9.Consumer

class LoginSuccessConsumer2(private val binding: FormScrollBinding, private val name: String, private val birthday: String, private val fragment: UserInfoFragment) : Consumer<Map<*, *>> {
    override fun accept(response: Map<*, *>) {
        UserSession.setGender(binding.position)
        UserSession.getLiveName().i(name)
        UserSession.getLiveBirthday().i(birthday)
        (UserSession.getLivePhoto() as androidx.lifecycle.e0_2<Any?>).i(response["smallpic"])
        fragment.startActivity(Intent(fragment.activity, HomeActivity::class.java))
        // finishAffinity closes this activity and those below it with the same affinity, so Back
        // does not return here.
        fragment.activity?.finishAffinity()
    }
}
