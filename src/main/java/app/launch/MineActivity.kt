/*
 * Hosts a LoginFragment, added only on first creation; this activity does not style the status
 * bar.
 */
package app.launch

import android.os.Bundle
import app.chat3.LoginFragment
import app.ui.BaseActivity

class MineActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            replaceFragment(LoginFragment())
        }
    }
}
