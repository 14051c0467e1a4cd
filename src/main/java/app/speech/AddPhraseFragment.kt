/*
 * Lets the user type a text phrase and posts it as a new speech technique with type 0 and fileType
 * 0, then navigates up. onCreate sets the title and layout. onViewBound attaches a counter watcher
 * to the edit field, focuses it and opens the keyboard. The menu handler checks the text and sends
 * the form, bound to the activity-scoped SpeechTechniqueListVM.
 */
package app.speech

import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.fragment.app.activityViewModels
import com.bs.chat.R
import app.binding.EditTextBinding
import app.chat3.CountWatcher
import app.http.bindToViewModel
import app.http.Http
import app.http.RequestTask
import app.http.ResponseParser
import app.model.MessageMedia
import app.navigation.setMenuItemColor
import app.ui2.BaseToolbarFragment
import app.ui4.KeyboardUtil as KeyboardUtils
import app.ui4.ToastUtil
import app.viewmodel.ErrorToastConsumer
import app.viewmodel.MessageForwardConsumer
import app.viewmodel.SpeechTechniqueListVM

class AddPhraseFragment : BaseToolbarFragment<EditTextBinding>() {
    companion object {
        const val DEFAULT_ID = 0
    }

    /**
     * Scoped to the hosting activity, so every fragment of that activity asking for
     * SpeechTechniqueListVM this way gets this same instance.
     */
    val viewModel: SpeechTechniqueListVM by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleRes(R.string.txt_add_post_title)
        layoutId = R.layout.edit_text_view
    }

    override fun onViewBound(binding2: EditTextBinding, savedInstanceState: Bundle?) {
        val textView = binding2.editText
        textView.addTextChangedListener(CountWatcher(binding2))
        textView.requestFocus()
        KeyboardUtils.showDelayed(textView, 100)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        val content = getBinding().editText.text.toString()
        // Empty or whitespace-only text shows a toast and returns false with no request; any other
        // text is sent as is, surrounding spaces included.
        if (content.isBlank()) {
            ToastUtil.show(R.string.txt_empty_message, false)
            return false
        }
        val request = Http.postForm("/api/v1/SpeechTechnique/Add")
        request.add("type", 0)
        request.add("fileType", 0)
        request.add("content", content)
        // Called after every field is added and before the request is wrapped in RequestTask.
        request.buildRequest()
        // The lambda given to MessageForwardConsumer navigates up and ErrorToastConsumer takes
        // errors; true is returned as soon as the request is subscribed, before any response
        // arrives.
        bindToViewModel(RequestTask(request, ResponseParser<MessageMedia>(MessageMedia::class.java)), viewModel)
            .subscribe(MessageForwardConsumer {
                navigateUp()
            }, ErrorToastConsumer)
        return true
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.edit, menu)
    }

    override fun onPrepareMenu(menu: Menu) {
        val edit = menu.findItem(R.id.complete)
        setMenuItemColor(Color.parseColor("#855BE9"), edit)
    }
}
