/*
 * After each edit, copies the input text into the fragment's convert.searchKey and shows the
 * binding's image view only while there is text.
 */
package app.chat3

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.binding.InputBinding

class ClearButtonWatcher(
    private val binding: InputBinding, private val fragment: ChatFragment2
) : TextWatcher {

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    override fun afterTextChanged(p0: Editable?) {
        val name = p0?.toString()
        // A null Editable stores null as the key.
        fragment.convert.searchKey = name
        // Null and empty text both hide the view with GONE, so it takes no layout space.
        val visibility = if (p0.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.imageView.visibility = visibility
    }
}
