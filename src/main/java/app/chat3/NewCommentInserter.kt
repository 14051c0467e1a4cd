/*
 * Adds an uploaded Album to the profile's album list, notifies the recycler and shows an
 * upload-success toast.
 */
package app.chat3

import com.bs.chat.R

import app.binding.BannerBinding3
import app.model.Album
import app.speech.ProfileEditFragment
import app.ui4.showToast
import io.reactivex.rxjava3.functions.Consumer

class NewCommentInserter<T : Any>(private val binding: BannerBinding3, private val fragment: ProfileEditFragment) : Consumer<T> {
    
    override fun accept(value: T) {
        val album = value as Album
        val feedList = fragment.profileViewModel.albumItems.value ?: arrayListOf()
        // New albums go in at the last index, ahead of the final entry, and an empty list gives 0.
        // When the last index is 5 (six entries), that slot is replaced instead, e.g. entry 5 is
        // overwritten.
        val index = feedList.lastIndex.takeIf { it >= 0 } ?: 0
        if (index == 5) {
            feedList.set(index, album)
            binding.recyclerView.adapter?.notifyItemChanged(index)
        } else {
            feedList.add(index, album)
            binding.recyclerView.adapter?.notifyItemInserted(index)
        }
        showToast(R.string.tip_upload_success, false)
    }
    
}
