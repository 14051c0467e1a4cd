/*
 * Shows a paged feed of moments from MomentFeedVM and turns clicks on a moment's parts into
 * navigation, media viewers, replies, likes and gift messages. onCreate runs first and copies the
 * "type" argument into the view model. onViewBound then wires refresh and load-more to the view
 * model and subscribes to bus events for the view's lifetime. accostedUsers is state shared by two
 * paths: the click handler records a row when a boy sends a gift message, and the Conversation
 * subscription redraws that row and forgets it.
 */
package app.chat3

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import adapter.ItemClickListener
import adapter.ItemClickListener2
import adapters.ActionListener
import app.binding.ExpandableCardBinding
import adapters.DynamicAdapter
import androidx.lifecycle.Observer
import app.http.lifeOnMain
import app.chat.LiveDataValueConsumer
import app.chat.MessageSender
import app.chat.RxBus
import app.chat.ui.LiveDataObserverCallback
import app.chat.ui.ReplyFragment
import app.chat.ui.VideoPlayFragment
import app.comment.CommentApi
import app.input.Dispatcher
import app.launch.MomentActivity
import app.media.picker.ImageViewerFragment
import app.model.Conversation
import app.model.DynamicEvent
import app.model.Moment
import app.model.TabRef
import app.model.UserSession
import app.navigation.openMomentDetail
import app.navigation.openUserPageWithTitle
import app.navigation.openUserWithType
import app.ui2.BindingFragment
import app.ui4.ToastUtil
import app.viewmodel.MomentFeedVM
import com.bs.chat.R
import app.media.MediaItem

class ChatFragment : BindingFragment<ExpandableCardBinding>(), ItemClickListener, ItemClickListener2<Moment> {

    val viewModel: MomentFeedVM by viewModels()

    /**
     * Maps the other user's id to the adapter position of the row whose gift button was tapped. It
     * is filled only for boy users in onItemClick, and each entry is removed when a Conversation
     * event for that id arrives.
     */
    val accostedUsers = HashMap<Long, Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = 2131492995
        // requireArguments throws when the fragment was created without arguments; a missing
        // "type" key reads as 0.
        viewModel.feedType = requireArguments().getInt("type")
    }

    override fun onViewBound(binding: ExpandableCardBinding, savedInstanceState: Bundle?) {
        val cardBinding = binding as ExpandableCardBinding
        // These subscriptions are bound to the view lifecycle, so they end when the view is
        // destroyed, not the fragment.
        // A posted or deleted moment reloads the feed.
        RxBus.observe(DynamicEvent::class.java).lifeOnMain(viewLifecycleOwner).subscribe { viewModel.refresh() }
        RxBus.observe(TabRef::class.java).lifeOnMain(viewLifecycleOwner).subscribe(LiveDataValueConsumer<TabRef>(ActionListener(7, this, cardBinding)))
        // Starts the refresh spinner before the first page is requested, so the initial load shows
        // as in progress.
        cardBinding.footerView.setRefreshing(true)
        cardBinding.detailView.setOnLoadMoreListener { viewModel.hasMore() }
        cardBinding.footerView.setOnRefreshListener { viewModel.refresh() }
        // A page arrived: the spinners stop; the first list builds the adapter, whose comment menu deletes.
        viewModel.items.observe(viewLifecycleOwner, Observer { ListLoadedHandler2(cardBinding, this).invoke(it) })
        // A message to an accosted user redraws that user's row.
        RxBus.observe(Conversation::class.java).lifeOnMain(viewLifecycleOwner).subscribe { conversation ->
            accostedUsers.remove(conversation.otherId)?.let { cardBinding.detailView.adapter?.notifyItemChanged(it, 1) }
        }
    }

    /**
     * Opens ReplyFragment with the given name. When text is submitted, the comment is posted for
     * dynamicId and type, scoped with lifeOnMain to this fragment. Success goes to EventConsumer
     * with the same id, and errors go to ErrorLogConsumer2.
     */
    fun showReplyDialog(dynamicId: Int, type: Int, replyName: String) {
        val fragment = ReplyFragment().apply {
            arguments = Bundle().apply { putString("replyName", replyName) }
            replyCallback = { content ->
                CommentApi.postComment(dynamicId, type, content).lifeOnMain(this@ChatFragment).subscribe(EventConsumer<Moment.Comment>(this@ChatFragment, dynamicId), ErrorLogConsumer2)
            }
        }
        fragment.show(childFragmentManager, false)
    }

    fun showPhotoGallery(index: Int, moment: Moment) {
        // Each attachment becomes one MediaItem from its original URL, in attachment order, so
        // index picks the image the viewer opens on; tapping the third photo passes 2.
        val mediaItems = moment.getAppend().mapTo(ArrayList<MediaItem>()) { MediaItem(it.getOriginal()) }
        ImageViewerFragment.newInstance(mediaItems, index, 6).show(childFragmentManager, "")
    }

    fun openLikeUsers(index: Int, moment: Moment) {
        // index selects among the like avatars; getLikeUsers must hold more than index entries or
        // the lookup throws.
        val user = moment.getLikeUsers()[index]
        openUserWithType(this@ChatFragment, user.getUserIdx(), DEFAULT_TYPE)
    }

    override fun onItemClick(position: Int, view: View) {
        // position indexes the view model's current list, and the item there must be a Moment or
        // the cast throws.
        val moment = viewModel.getCurrentList()[position] as Moment
        when (view.id) {
            // The five avatar views map in order to like users 0 to 4.
            R.id.iv_head1 -> openLikeUsers(0, moment)
            R.id.iv_head2 -> openLikeUsers(1, moment)
            R.id.iv_head3 -> openLikeUsers(2, moment)
            R.id.iv_head4 -> openLikeUsers(3, moment)
            R.id.iv_head5 -> openLikeUsers(4, moment)
            R.id.view1 -> openUserWithType(this@ChatFragment, moment.getUseridx(), DEFAULT_TYPE)
            // For a video moment only the first attachment is used: its video URL, length and
            // original image as the cover go to the player dialog. Any other moment opens the
            // gallery at the first photo.
            R.id.iv_photo1 -> if (moment.isVideo()) {
                val videoImage = moment.getAppend()[0]
                val videoUrl = videoImage.getVideo()
                val duration = videoImage.getSec()
                val coverUrl = videoImage.getOriginal()
                val playFragment = VideoPlayFragment().apply {
                    arguments = Bundle().apply {
                        putString("videoUrl", videoUrl)
                        putString("coverUrl", coverUrl)
                        putLong("duration", duration)
                    }
                }
                playFragment.showDialog(childFragmentManager, false)
            } else {
                showPhotoGallery(0, moment)
            }
            R.id.iv_photo2 -> showPhotoGallery(1, moment)
            R.id.iv_photo3 -> showPhotoGallery(2, moment)
            R.id.iv_photo4 -> showPhotoGallery(3, moment)
            R.id.iv_photo5 -> showPhotoGallery(4, moment)
            R.id.iv_photo6 -> showPhotoGallery(5, moment)
            R.id.tv_reply -> showReplyDialog(moment.getId(), DEFAULT_TYPE, "")
            R.id.tv_like -> {
                // A moment already liked only shows a toast and returns, so likeMoment is not
                // called again for it from here.
                if (moment.isLike()) {
                    ToastUtil.show(2131952348, false)
                    return
                }
                viewModel.likeMoment(moment)
            }
            R.id.tv_star -> {
                val intent = Intent(activity, MomentActivity::class.java)
                IntentExtraSetter(moment).invoke(intent)
                startActivity(intent)
            }
            R.id.btnFunction -> {
                // If already accosted, this opens the user's page. Otherwise it sends the gift
                // message (type 1 for girls, else 0), marks the moment accosted and redraws its
                // row with payload 1. For example, a boy tapping row 3 for user 42 stores 42 to 3,
                // so a later Conversation with otherId 42 redraws row 3 and removes the entry.
                if (moment.isAccost()) {
                    openUserPageWithTitle(moment.getUseridx(), moment.getNickname())
                } else {
                    val messageType = if (UserSession.isGirl) 1 else 0
                    MessageSender.sendGiftMessage(moment.getUseridx(), messageType)
                    if (UserSession.isBoy) {
                        accostedUsers[moment.getUseridx()] = position
                    }
                    moment.setAccost(1)
                    getBinding().detailView.getAdapter()?.notifyItemChanged(position, 1)
                }
            }
        }
    }

    /**
     * A tap on the row itself, rather than on one of its child views, opens the moment's detail
     * page by id.
     */
    override fun onItemClick(viewGroup: ViewGroup, view: View, item: Moment, position: Int) {
        openMomentDetail(this@ChatFragment, item.getId())
    }

    companion object {
        /**
         * Type passed to every user-page open and reply made from this fragment.
         */
        const val DEFAULT_TYPE = 0
    }
}
