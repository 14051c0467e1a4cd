/*
 * Keeps the search fragment in step with its input. Each edit stores the text as the view model
 * keyword, and an empty box shows the history again and clears the old results.
 */
package app.chat3

import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
import app.binding.BaseEditBinding

class SearchTextWatcher(
    private val fragment: SearchFragment,
    private val binding: BaseEditBinding,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        fragment.run {
            // A null Editable stores a null keyword, not an empty string.
            viewModel.keyword = s?.toString()

            if (s.isNullOrEmpty()) {
                renderHistory()
                viewModel.clearSearchResults()
            }

            // The icon shows only while there is text; deleting the last character hides it.
            binding.iconView.isVisible = !s.isNullOrEmpty()
        }
    }
}
