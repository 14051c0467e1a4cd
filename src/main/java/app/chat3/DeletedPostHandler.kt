/*
 * Reacts to a result code: code 106 puts a message in the header view, and every call, null
 * included, then collapses the layout with setExpanded(false).
 */
package app.chat3

import app.binding.MainContentBinding

class DeletedPostHandler(private val binding: MainContentBinding, private val fragment: MomentDetailFragment) : (Int?) -> Unit {

    override fun invoke(resultCode: Int?) {
        // 106: the dynamic has been deleted
        if (resultCode != null && resultCode == 106) {
            val msg = fragment.getString(2131952010)
            binding.headerView.setText(msg)
        }
        binding.setExpanded(false)
    }
}
