/*
 * Shows the moment feed in a pull-to-refresh list and sends taps on each moment's parts to
 * profiles, likes, replies, photos, video and detail screens. The feed comes from the
 * activity-scoped MomentFeedVM through its items LiveData. The first list builds a DynamicAdapter,
 * and later lists only call notifyDataSetChanged on that adapter. The feed reloads on a swipe, on
 * a DynamicEvent from RxBus and after a comment is posted. Click handlers look up the moment by
 * adapter position in getCurrentList, so those positions must match the rows on screen.
 */
package app.chat3

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import adapter.ItemClickListener
import adapter.ItemClickListener2
import app.binding.ExpandableBaseBinding
import app.chat.LiveDataValueConsumer
import app.chat.MessageSender
import app.chat.RxBus
import app.chat.ui.LiveDataObserverCallback
import app.chat.ui.ReplyFragment
import app.chat.ui.VideoPlayFragment
import app.comment.CommentApi
import adapters.DynamicAdapter
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.Observer
import app.http.lifeOnMain
import app.input.Dispatcher
import app.launch.MomentActivity
import app.media.MediaItem
import app.media.picker.ImageViewerFragment
import app.model.DynamicEvent
import app.model.Moment
import app.model.UserSession
import app.navigation.openMomentDetail
import app.navigation.openUserPageWithTitle
import app.navigation.openUserWithType
import app.ui2.BaseToolbarFragment
import app.ui4.ToastUtil
import app.viewmodel.MomentFeedVM
import com.bs.chat.R

class ChatListFragment : BaseToolbarFragment<ExpandableBaseBinding>(), ItemClickListener, ItemClickListener2<Moment> {
    companion object {
        const val pageSize = 20
    }

    /**
     * activityViewModels returns the host activity's instance, so the feed outlives this
     * fragment's view and is shared with other fragments of that activity.
     */
    private val viewModel: MomentFeedVM by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleRes(R.string.s_post)
        layoutId = R.layout.activity_visitor
    }

    override fun onViewBound(binding: ExpandableBaseBinding, savedInstanceState: Bundle?) {
        binding.apply {
            // A posted or deleted moment reloads the list.
            RxBus.observe(DynamicEvent::class.java)
                .lifeOnMain(viewLifecycleOwner)
                .subscribe { viewModel.refresh() }

            // Pads the list's bottom by the system bar inset so the last rows are not drawn under
            // the navigation bar. Returning the insets unchanged lets other views still receive
            // them.
            ViewCompat.setOnApplyWindowInsetsListener(secondaryInclude) { v, insets ->
                v.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
                insets
            }
            secondaryInclude.run {
                // The adapter is null only before the first page arrives, so the spinner shows
                // during the initial load.
                if (adapter == null)
                    toggleInclude.isRefreshing = true
                setOnLoadMoreListener { viewModel.hasMore() }
            }
            toggleInclude.run {
                setOnRefreshListener { viewModel.refresh() }
            }
            // Observing on viewLifecycleOwner stops updates once the view is destroyed, so the
            // handler never touches a dead binding.
            chatViewModel.items.observe(
                viewLifecycleOwner,
                Observer { list ->
                    // A page arrived: the refresh stops; the first list builds the adapter.
                    toggleInclude.isRefreshing = false
                    val adapter = secondaryInclude.adapter
                    if (adapter == null) {
                        secondaryInclude.adapter = DynamicAdapter(list).apply {
                            clickListener = this@ChatListFragment
                            // This fragment handles child-view clicks by position (the first
                            // onItemClick) and whole-row clicks (the second, which opens the
                            // detail page).
                            childClickListener = this@ChatListFragment
                            // A long-pressed comment of one's own (or on one's own moment) opens the delete menu.
                            imageClickListener = ItemPopupHandler(binding, this@ChatListFragment)
                        }
                    } else {
                        adapter.notifyDataSetChanged()
                    }
                }
            )
        }
    }

    /**
     * Opens the reply dialog labelled with nickname. On submit it posts content for moment id with
     * cmtid passed through unchanged, where the reply button passes 0. Success refreshes the whole
     * feed, and errors go to ErrorLogConsumer2. The call is bound to the fragment's lifecycle, not
     * the view's.
     */
    fun showReplyDialog(id: Int, cmtid: Int, nickname: String?) {
        val dialog = ReplyFragment()
        val args = Bundle()
        args.putString("replyName", nickname)
        dialog.arguments = args
        dialog.replyCallback = { content: String ->
            CommentApi.postComment(id, cmtid, content)
                .lifeOnMain(this)
                .subscribe({ viewModel.refresh() }, ErrorLogConsumer2)
        }
        dialog.show(childFragmentManager, false)
    }

    /**
     * Public accessor to the same activity-scoped view model held in viewModel.
     */
    val chatViewModel: MomentFeedVM
        get() = viewModel

    /**
     * Builds one MediaItem from each attachment's original URL, in order, and opens the viewer at
     * index i. For example, tapping iv_photo3 opens it at index 2.
     */
    fun showPhotoGallery(i: Int, chat: Moment) {
        val images = ArrayList<MediaItem>()
        for (image in chat.append) {
            images.add(MediaItem(image.original))
        }
        ImageViewerFragment.newInstance(images, i, 6)
            .show(childFragmentManager, "")
    }

    /**
     * Opens, with type 0, the profile of the liker at index i in likeUsers. The five head icons
     * pass 0 to 4.
     */
    fun openLikeUser(i: Int, chat: Moment) {
        openUserWithType(this, chat.likeUsers[i].userIdx, 0)
    }

    /**
     * Handles clicks on views inside a list item.
     */
    override fun onItemClick(holder: Int, view: View) {
        // holder is the adapter position, and the cast expects every entry of the current list to
        // be a Moment.
        val chat = chatViewModel.getCurrentList()[holder] as Moment
        when (view.id) {
            R.id.iv_head1 -> openLikeUser(0, chat)
            R.id.iv_head2 -> openLikeUser(1, chat)
            R.id.iv_head3 -> openLikeUser(2, chat)
            R.id.iv_head4 -> openLikeUser(3, chat)
            R.id.iv_head5 -> openLikeUser(4, chat)
            R.id.iv_head -> openUserWithType(
                this,
                chat.useridx,
                0
            )
            R.id.tv_like -> {
                // A moment already liked only shows a toast, so this button never calls likeMoment
                // for it a second time.
                if (chat.isLike) {
                    ToastUtil.show(R.string.post_liked, false)
                    return
                }
                chatViewModel.likeMoment(chat)
            }
            // The reply button always replies to the moment itself, with cmtid 0 and an empty
            // name.
            R.id.tv_reply -> showReplyDialog(chat.id, 0, "")
            // port2 opens MomentActivity with the moment written into the intent by
            // IntentExtraSetter.
            R.id.port2 -> {
                val extras = IntentExtraSetter(chat)
                val intent = Intent(activity, MomentActivity::class.java)
                extras.invoke(intent)
                startActivity(intent)
            }
            R.id.port -> {
                // The first tap sends a gift message, with 1 as the second argument when
                // UserSession.isGirl and 0 otherwise. It then marks the moment as accosted and
                // redraws only that row. Later taps open the user's page.
                if (!chat.isAccost) {
                    MessageSender.sendGiftMessage(chat.useridx, if (UserSession.isGirl) 1 else 0)
                    chat.setAccost(1)
                    getBinding().secondaryInclude.adapter?.notifyItemChanged(holder)
                } else {
                    openUserPageWithTitle(chat.useridx, chat.nickname)
                }
            }
            R.id.iv_photo1 -> {
                // For a video moment the first attachment carries the video URL, its length in sec
                // and the cover in original. Slots 2 to 6 always open the gallery.
                if (!chat.isVideo)
                    showPhotoGallery(0, chat)
                else {
                    val image = chat.append[0]
                    val vid = image.video
                    val sec = image.sec
                    val thumb = image.original
                    VideoPlayFragment().apply {
                        arguments = Bundle().apply {
                            putString("videoUrl", vid)
                            putString("coverUrl", thumb)
                            putLong("duration", sec)
                        }
                    }.show(childFragmentManager, false)
                }
            }
            R.id.iv_photo2 -> showPhotoGallery(1, chat)
            R.id.iv_photo3 -> showPhotoGallery(2, chat)
            R.id.iv_photo4 -> showPhotoGallery(3, chat)
            R.id.iv_photo5 -> showPhotoGallery(4, chat)
            R.id.iv_photo6 -> showPhotoGallery(5, chat)
        }
    }

    /** Item Click Handling From List*/
    override fun onItemClick(rv: ViewGroup, view: View, data: Moment, pos: Int) {
        // A tap on the whole row opens the moment's detail page by its id.
        val chat: Moment = data
        openMomentDetail(this, chat.id)
    }
}
