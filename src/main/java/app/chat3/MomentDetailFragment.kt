/*
 * Shows one moment loaded by id from the host activity's intent, with its photos or video, like
 * avatars and comments, and lets its owner delete it. onCreate asks the view model to load the
 * moment, and onViewBound observes the moment and error live data through binder objects and
 * listens on the bus for Conversation events. onClick reads the current moment from the live data
 * and does nothing until one has arrived. Likes, deletion and new comments are sent over HTTP and
 * their results go to handler objects. republishMoment pushes a changed moment back into the live
 * data so its observers redraw.
 */
package app.chat3

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import adapters.ActionListener
import app.binding.MainContentBinding
import app.chat.LiveDataValueConsumer
import app.chat.MessageSender
import app.chat.RxBus
import app.chat.ui.ConfirmDialogFragment
import app.chat.ui.ReplyFragment
import app.chat.ui.VideoPlayFragment
import app.launch.MomentActivity
import app.media.picker.ImageViewerFragment
import app.model.Conversation
import app.model.Moment
import app.model.UserSession
import app.navigation.getIntExtraValue
import app.navigation.openUserPageWithTitle
import app.navigation.openUserWithType
import app.navigation.setMenuItemColor
import app.ui2.BaseToolbarFragment
import app.ui4.ToastUtil
import app.viewmodel.MomentViewModel
import com.bs.chat.R
import app.comment.CommentApi
import app.http.RxHttp
import app.http.bindLifecycle
import app.http.lifeOnMain
import app.http.toObservable
import app.media.MediaItem
import java.util.Calendar

class MomentDetailFragment : BaseToolbarFragment<ViewDataBinding>() {
    private val messageViewModel: MomentViewModel by viewModels()

    /**
     * Read by onCreateMenu to decide whether the delete menu is shown, and by the delete action.
     */
    var moment: Moment? = null
    /**
     * Read on first use, from the activity's intent with the "momentId" key and DEFAULT_INDEX,
     * which happens in onCreate.
     */
    val momentId : Int by lazy { getIntExtraValue(DEFAULT_INDEX, "momentId", requireActivity().intent) }
    val calendar : Calendar = Calendar.getInstance()
    /** Loading state of the page: true until ProfileBinder2 shows the first moment and stops it. */
    val mT = LoadState()
    val point = Point()
    /**
     * Accost count per user id, raised only when the session user is a boy.
     */
    val accostCounts = HashMap<Long, Int>()


    /**
     * replyName goes to the dialog through its arguments. When the user submits, the comment is
     * posted and a successful result is handed to CommentInserter with postId, while errors go to
     * ThrowableLogger.
     */
    fun showReplyDialog(postId : Int,toUserId : Int,replyName : String?){
        val dialog = ReplyFragment()
        Bundle().also {
            bundle -> bundle.putString("replyName",replyName)
            dialog.arguments = bundle
        }
        dialog.replyCallback = { content ->
            CommentApi.postComment(postId,toUserId,content)
                .lifeOnMain(this)
                .subscribe(CommentInserter<Moment.Comment>(this,postId),ThrowableLogger)
        }
        dialog.showDialog(childFragmentManager, false)
    }

    /**
     * The viewer gets every attachment's original image and opens at index, so tapping the third
     * photo opens at 2 and the others stay reachable.
     */
    private fun showPhotos(index: Int,moment: Moment) {
        val picked = ArrayList<MediaItem>()
        moment.append.forEach {
            picked.add(MediaItem(it.original))
        }
        ImageViewerFragment.newInstance(picked, index, 6).show(childFragmentManager, "")
    }

    /**
     * index is the position of the tapped avatar in the moment's like users.
     */
    private fun openLikeUser(index: Int,moment: Moment){
        moment.likeUsers.run {
            val likeUser = get(index)
            openUserWithType(this@MomentDetailFragment, likeUser.userIdx, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleRes(R.string.moment_details)
        layoutId = R.layout.main_content
        // Loading starts before the view exists. The result is still shown, because LiveData hands
        // its latest value to an observer added later in onViewBound.
        messageViewModel.loadMoment(momentId)
    }

    override fun onViewBound(binding: ViewDataBinding,savedInstanceState: Bundle?) {
        // The layout set in onCreate is main_content, whose binding is MainContentBinding, so the
        // cast matches it.
        binding as MainContentBinding
        binding.clickListener = this
        binding.rvComment.run {
            val dividerItemDecoration = CommentDecoration(0)
            ViewCompat.setOnApplyWindowInsetsListener(this,dividerItemDecoration)
        }
        // Observers use viewLifecycleOwner, so they are removed when the view is destroyed and
        // added again when a new view is bound.
        messageViewModel.errorLiveData.observe(viewLifecycleOwner,Observer(DeletedPostHandler(binding,this)));
        messageViewModel.momentLiveData.observe(viewLifecycleOwner,Observer(ProfileBinder2(binding,this)))
        RxBus.observe(Conversation::class.java).bindLifecycle(viewLifecycleOwner)
            .subscribe(LiveDataValueConsumer(ActionListener(8,this,binding)))
    }
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        // Owner check uses the moment field, not the live data, so the menu appears only once that
        // field holds the session user's moment.
        if(moment?.useridx == UserSession.id){
            menuInflater.inflate(R.menu.moment_detail_menu,menu)
        }
    }

    override fun onPrepareMenu(menu: Menu){
        // findItem returns null when the menu was not inflated for a non-owner, and then no tint
        // is applied.
        menu.findItem(R.id.unlock)?.let { setMenuItemColor(Color.parseColor("#855BE9"), it) }
    }

    /**
     * Returns true only for the unlock item with a non-null moment; any other case falls through
     * to false.
     */
    override fun onMenuItemSelected(item: MenuItem) : Boolean {
        when(item.itemId){
            R.id.unlock -> {
                moment?.let { dynamic ->
                    getString(R.string.sure_delete_dynamic).run {
                        val dialog = ConfirmDialogFragment()
                        Bundle().apply {
                            putInt("ok",android.R.string.ok)
                            putInt("cancel",android.R.string.cancel)
                            putInt("neutralId",0)
                            putString("message",this@run)
                        }.run(dialog::setArguments)
                        // Only the positive button sends the delete request; cancel or dismiss
                        // does nothing.
                        dialog.callback = { index ->
                            if (index == DialogInterface.BUTTON_POSITIVE) {
                                val viewModel = messageViewModel
                                val deleteListener = DynamicDeleteListener(dynamic,this@MomentDetailFragment)
                                RxHttp.postForm("http://api.example/DelMoments")
                                    .add("useridx", UserSession.id.toString())
                                    .add("id", dynamic.id.toString())
                                    .toObservable<String>()
                                    .lifeOnMain(viewModel)
                                    .subscribe(DeleteResultConsumer(deleteListener), DeleteErrorHandler)
                            }
                        }
                        dialog.show(childFragmentManager,false)
                    }
                    // Returns from onMenuItemSelected itself, since the lambda is inline.
                    return true
                }
            }
        }
        return false;
    }

    override fun onClick(v: View) {
        val id = v.id
        // Clicks before the moment has loaded are ignored.
        val moment = messageViewModel.momentLiveData.value ?: return
        when(id){
            R.id.comment_btn -> {
                showReplyDialog(moment.id,0,"")
            }

            // An accosted moment opens the user's page. Otherwise a gift message is sent, the
            // moment is marked accosted and the logo image is swapped.
            R.id.username_layout -> {
                if (moment.isAccost) {
                    openUserPageWithTitle(moment.useridx, moment.nickname)
                }else{
                    // Boolean.compareTo(false) gives 1 for a girl and 0 otherwise.
                    MessageSender.sendGiftMessage(moment.useridx, UserSession.isGirl.compareTo(false))
                    if (UserSession.isBoy){
                        accostCounts[moment.useridx] = (accostCounts[moment.useridx] ?: 0) + 1
                    }
                    moment.setAccost(1)
                    if (moment.isAccost){
                        (getBinding() as MainContentBinding).logoImage.setImageResource(R.drawable.livedetail_siliao)
                    }
                }
            }

            2131296810 -> {
                openUserWithType(this, moment.useridx, 0)
            }

            R.id.like_btn -> {
                // A moment that is already liked only shows a toast, and no request is sent.
                if (moment.isLike){
                    ToastUtil.show(R.string.already_liked, false)
                    return
                }
                val viewModel = messageViewModel
                RxHttp.postForm("http://api.example/MomentLike")
                    .add("useridx", UserSession.id.toString())
                    .add("momentId", moment.id.toString())
                    .toObservable<String>()
                    .lifeOnMain(viewModel)
                    .subscribe(LikeSuccessHandler(moment,viewModel),LikeFailedHandler)
            }

            R.id.share_layout -> {
                startActivity(Intent(activity,MomentActivity::class.java).apply {
                    putExtra("dynamicId",moment.id)
                })
            }

            R.id.iv_photo1 -> {
                // A video moment plays its first attachment with its URL, cover and duration in
                // seconds; otherwise the photo viewer opens at index 0.
                if (moment.isVideo){
                    val media = moment.append[DEFAULT_INDEX]
                    val dialog = VideoPlayFragment()
                    dialog.arguments = Bundle().apply {
                        putString("videoUrl", media.video)
                        putString("coverUrl", media.original)
                        putLong("duration", media.sec)
                    }
                    dialog.show(childFragmentManager, false)
                }else{
                    showPhotos(DEFAULT_INDEX,moment)
                }
            }
            R.id.iv_photo2 -> {
                showPhotos(1,moment)
            }
            R.id.iv_photo3 -> {
                showPhotos(2,moment)
            }
            R.id.iv_photo4 -> {
                showPhotos(3,moment)
            }
            R.id.iv_photo5 -> {
                showPhotos(4,moment)
            }
            R.id.iv_photo6 -> {
                showPhotos(5,moment)
            }

            R.id.iv_head1 -> {
                openLikeUser(0,moment)
            }

            R.id.iv_head2 -> {
                openLikeUser(1,moment)
            }
            R.id.iv_head3 -> {
                openLikeUser(2,moment)
            }
            R.id.iv_head4 -> {
                openLikeUser(3,moment)
            }
            R.id.iv_head5 -> {
                openLikeUser(4,moment)
            }

        }
    }
    /** Whether the moment is still loading; [stop] ends it. */
    class LoadState {
        /**
         * The setter is private, so only stop can change it, and only from true to false.
         */
        var loading = true
            private set

        fun stop() {
            loading = false
        }
    }

    /** Publishes [moment] again, so the screen redraws after a local change (a new comment). */
    /** The moment's view model (CommentInserter adds a new comment to its moment). */
    fun getViewModel(): MomentViewModel = messageViewModel

    /**
     * LiveData.setValue must run on the main thread. Every observer of momentLiveData receives
     * this moment again.
     */
    fun republishMoment(moment: Moment) {
        messageViewModel.momentLiveData.value = moment
    }

    companion object {
        /**
         * Used both as the momentId fallback and as the index of the first attachment.
         */
        const val DEFAULT_INDEX = 0
    }
}
