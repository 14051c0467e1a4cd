/*
 * Edits the user's display name. onViewBound attaches a counting text watcher, observes
 * UserSession.liveName through TitleTextBinder, and opens the keyboard on the input field. On
 * save, the trimmed input is rejected if it is blank or contains a direction-override mark;
 * otherwise it goes to editUserInfo with a ResultConsumer of kind 5.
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
import app.binding.InputBarBinding3
import app.chat.ui.LiveDataObserver
import app.chat3.CounterTextWatcher2
import app.chat3.TitleTextBinder
import app.media.picker.ResultConsumer
import app.model.UserSession
import app.navigation.setMenuItemColor
import app.ui2.BaseToolbarFragment
import app.ui2.BindingClickListener
import app.ui4.KeyboardUtil as KeyboardHelper
import app.ui4.ToastUtil
import app.viewmodel.UserCenterViewModel

class NameEditFragment: BaseToolbarFragment<InputBarBinding3>() {
    /**
     * Shared with other fragments of the same activity through the activity's ViewModelStore.
     */
    private val viewModel by createViewModelLazy(
        UserCenterViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory })

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        layoutId = R.layout.fragment_name_edit
        setTitleRes(R.string.user_center_name)
    }

    override fun onViewBound(binding: InputBarBinding3, savedInstanceState: Bundle?) {
        with(binding as InputBarBinding3) {
            val textWatcher = CounterTextWatcher2(this)
            edtContent.addTextChangedListener(textWatcher)

            UserSession.liveName.observe(viewLifecycleOwner, LiveDataObserver(11, TitleTextBinder(this)))

            // The field takes focus before the keyboard is shown, so typing goes into it.
            edtContent.requestFocus()
            KeyboardHelper.show(binding.edtContent, 100)

            image.setOnClickListener(BindingClickListener(this, 1))
        }
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.save) {
            // Trimming makes whitespace-only input blank, so it is rejected here, and returning
            // true marks the item as handled.
            val userName = getBinding().edtContent.text.toString().trim()
            if (userName.isBlank()) {
                ToastUtil.show(R.string.please_input_user_name, false)
                return true
            }
            // U+202E / U+202D: right-to-left and left-to-right override marks
            var contains: Boolean? = false
            // The scan stops at the first match; for example, a name with U+202E between two
            // letters sets contains, and no request is sent.
            for (c in userName.toCharArray()) {
                if (c.code == 8238 || c.code == 8237) {
                    contains = true
                    break
                }
            }
            if (contains!!) {
                ToastUtil.show(R.string.user_name_cannot_contain_illegal_characters, false)
            } else {
                UserCenterViewModel.editUserInfo(viewModel, userName, callback = ResultConsumer(this, 5))
            }
        }
        // Returns false after the override-mark toast and after the request is sent; only the
        // blank-name path returns true.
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
