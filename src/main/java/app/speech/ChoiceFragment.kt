/*
 * Shows a screen with two choices: one opens speech recording and the other opens the error list.
 * onCreate sets the title, layout and clickable ids before the view exists.
 */
package app.speech

import android.os.Bundle
import android.view.View
import app.binding.EmptyStateBinding2
import app.navigation.navigateIfExists
import app.ui2.BaseToolbarFragment
import com.bs.chat.R

class ChoiceFragment : BaseToolbarFragment<EmptyStateBinding2>() {
    /**
     * Any other clicked id is ignored, and navigateIfExists is given an action id rather than a
     * destination id.
     */
    override fun onBindingClick(binding: EmptyStateBinding2, view: View) {
        when (view.id) {
            R.id.address -> navigateIfExists(R.id.action_speech_record)
            R.id.list -> navigateIfExists(R.id.action_speech_error_list)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleRes(R.string.title_speech_sample)
        layoutId = R.layout.fragment_speech_choice
        addClickableIds(R.id.list, R.id.address)
    }
}
