package app.speech

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.binding.ButtonEditTextsBinding
import app.chat3.AliveTextWatcher
import app.chat3.IdCardAuthCallback
import app.navigation.navigateIfExists
import app.navigation.observeNavigationResult
import app.ui2.BaseToolbarFragment
import app.viewmodel.AuthViewModel
import com.bs.chat.R

/**
 * The real-name ID form (its callers also name it VerifyFragment and FormFragment): name and ID
 * number; the button, enabled by [AliveTextWatcher], opens the liveness check, whose token
 * [IdCardAuthCallback] sends with the form.
 */
class IdCardAuthFragment : BaseToolbarFragment<ButtonEditTextsBinding>() {

    val viewModel: AuthViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleRes(R.string.realName)
        layoutId = R.layout.auth_real_name_fragment
        addClickableIds(R.id.id_ac)
    }

    override fun initView(binding: ButtonEditTextsBinding, savedInstanceState: Bundle?) {
        val watcher = AliveTextWatcher(binding, this)
        binding.secondEditText.addTextChangedListener(watcher)
        binding.firstEditText.addTextChangedListener(watcher)
        observeNavigationResult(this, IdCardAuthCallback(binding, this))
    }

    override fun onViewClick(binding: ButtonEditTextsBinding, v: View) {
        if (v.id == R.id.id_ac) navigateIfExists(this, R.id.verify)
    }
}
