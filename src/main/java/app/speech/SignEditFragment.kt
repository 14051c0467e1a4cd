/*
 * Edits the user's signature. onViewBound attaches a counting watcher to labelText, observes
 * UserSession.liveSign through TextSetter2, and opens the keyboard on the field. On save, an empty
 * trimmed signature shows a toast. Otherwise the signature is sent through editUserInfo, with a
 * SignatureConsumer that receives the same text.
 */
package app.speech

import com.bs.chat.R

import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.createViewModelLazy
import app.binding.EditFieldBinding
import app.chat.ui.LiveDataObserver
import app.chat3.CounterWatcher
import app.chat3.SignatureConsumer
import app.chat3.TextSetter2
import app.model.UserSession
import app.navigation.setMenuItemColor
import app.ui2.BaseToolbarFragment
import app.ui4.KeyboardUtil as KeyboardHelper
import app.ui4.ToastUtil
import app.viewmodel.UserCenterViewModel

class SignEditFragment: BaseToolbarFragment<EditFieldBinding>() {
    /**
     * Activity-scoped, so this is the same UserCenterViewModel instance the other profile screens
     * in the activity use.
     */
    private val viewModel by createViewModelLazy(
        UserCenterViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory })

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        layoutId = R.layout.fragment_sign_edit
        setTitleRes(R.string.user_additional_sign)
    }

    override fun onViewBound(binding: EditFieldBinding, savedInstanceState: Bundle?) {
        with(binding as EditFieldBinding) {
            val inputField = binding.labelText
            val textWatcher = CounterWatcher(this)
            inputField.addTextChangedListener(textWatcher)

            // Observing with viewLifecycleOwner stops updates once the view is destroyed.
            UserSession.liveSign.observe(viewLifecycleOwner, LiveDataObserver(12, TextSetter2(this)))

            inputField.requestFocus()
            KeyboardHelper.show(inputField, 100)
        }
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.save) {
            val sign = getBinding().labelText.text.toString().trim()
            // Checks the same trimmed text that was stored in sign; whitespace-only input counts
            // as empty, and returning true marks the item as handled.
            if ("" == getBinding().labelText.text.toString().trim()) {
                ToastUtil.show(R.string.please_enter_sign, false)
                return true
            }

            // Only the signature argument is passed, by name, and the consumer gets the exact
            // string that was sent.
            UserCenterViewModel.editUserInfo(viewModel, signature = sign, callback = SignatureConsumer(sign, this))
        }
        // Returns false after the request is sent, unlike the early empty-input return.
        return false
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.send_menu, menu)
    }

    override fun onPrepareMenu(menu: Menu) {
        val menuItem = menu.findItem(R.id.save)
        setMenuItemColor(Color.parseColor("#FF296D"), menuItem)
    }
}
