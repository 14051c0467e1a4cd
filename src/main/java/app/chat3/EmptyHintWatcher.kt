/*
 * Copies every edit of the search field into the list view model's searchKey. It shows the image
 * view only while the field has text.
 */
package app.chat3

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.binding.AbstractEditBinding

class EmptyHintWatcher(
    private val binding: AbstractEditBinding, // 用来更新 UI
    private val owner: ChatListFragment2
) : TextWatcher {

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged (text: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // A null Editable sets searchKey to null.
        owner.listViewModel.searchKey = s?.toString()
        binding.imageView.visibility =
            if (s == null || s.isEmpty()) View.GONE else View.VISIBLE
    }
}
