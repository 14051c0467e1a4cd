/*
 * Shows a pageable, pull-to-refresh list of Album2 entries from InviteApplyLogVM, selected by the
 * "type" argument. The view model's items LiveData drives the list: each emission stops both
 * loading indicators and either redraws the adapter or creates it once. Clicks on the three photo
 * views open an image viewer at that photo's slot, and a click on the officer info opens that
 * user's page.
 */
package app.chat3

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import adapters.MomentAdapter
import app.binding.ExpandableBinding
import app.media.MediaItem
import app.media.picker.ImageViewerFragment
import app.navigation.openUserWithType
import app.ui2.BindingFragment
import app.ui4.InsetsHelper
import app.viewmodel.InviteApplyLogVM
import adapter.ItemClickListener
import com.bs.chat.R
import app.model.Album2

class PhotoListFragment : BindingFragment<ExpandableBinding>(), ItemClickListener {
    private val viewModel by viewModels<InviteApplyLogVM>()

    companion object {
        const val defaultType = 0
    }

    override fun onItemClick(position: Int, child: View) {
        // An out-of-range position gives null and returns early; a non-null entry that is not an
        // Album2 would throw on the cast.
        val newsfeed = viewModel.dataList().getOrNull(position) as Album2? ?: return
        when (child.id) {
            R.id.iv_photo1 -> showImageViewer(0, newsfeed)
            R.id.iv_photo2 -> showImageViewer(1, newsfeed)
            R.id.iv_photo3 -> showImageViewer(2, newsfeed)
            R.id.layout_officer_info -> {
                openUserWithType(newsfeed.newUseridx, 0)
            }

        }
    }

    /**
     * index is the clicked photo slot, 0 to 2; every file URL of the entry becomes a MediaItem,
     * and an entry with null files opens the viewer with an empty list.
     */
    private fun showImageViewer(index: Int, data: Album2) {
        val mediaItems = ArrayList<MediaItem>()
        data.files?.forEach {
            mediaItems.add(
                MediaItem(it.url)
            )
        }
        val photos = ImageViewerFragment.newInstance(mediaItems, index, 3)
        photos.show(childFragmentManager, "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.fragment_photo_list
        // requireArguments throws if the fragment has no arguments; a missing "type" key reads as
        // 0.
        viewModel.status = requireArguments().getInt("type")
    }

    override fun onViewBound(binding: ExpandableBinding, savedInstanceState: Bundle?) {
        InsetsHelper.instance.applyPaddingInsets(binding.labelView)
        viewModel.items.observe(viewLifecycleOwner, Observer {
            binding.toggleView.setRefreshing(false)
            binding.labelView.apply {
                setLoading(false)
                adapter?.apply {
                    notifyDataSetChanged()
                } ?: run {
                    setAdapter(
                        // Invite-apply rows (Album2); photo and officer-info clicks reach onItemClick.
                        MomentAdapter(it).apply {
                            childClickListener = this@PhotoListFragment
                        }
                    )
                }
            }

        })
        // Pull-to-refresh and load-more only ask the view model for data; results come back
        // through the items observer above.
        binding.toggleView.setOnRefreshListener {
            viewModel.refresh()
        }

        binding.labelView.setOnLoadMoreListener {
            viewModel.loadMore()
        }

    }

}
