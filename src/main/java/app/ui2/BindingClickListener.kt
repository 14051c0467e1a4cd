package app.ui2

import android.view.View
import app.binding.InputBarBinding3

/** Click listener on a view of an input bar; [kind] 1 (the clear icon of NameEditFragment) empties the input. */
class BindingClickListener(private val binding: InputBarBinding3, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            1 -> binding.edtContent.setText("")
        }
    }
}
