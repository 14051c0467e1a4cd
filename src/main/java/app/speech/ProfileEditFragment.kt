/*
 * Runs the profile editing screen: it shows the signed-in user's profile and turns taps into
 * pickers, navigation, voice playback and recording, or photo uploads. onCreate registers the
 * layout, title and clickable ids. onViewBound then ties UserSession and UserCenterViewModel
 * LiveData to the views for as long as the view lives. Taps on registered ids reach
 * onBindingClick, and album grid taps reach onItemClick. Picker results come back through
 * onActivityResult: code 100 posts album photos and code 101 posts a head photo, and both show
 * progress in the shared loadingDialog.
 */
package app.speech

import com.bs.chat.R

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import app.binding.BannerBinding3
import app.chat.LiveDataValueConsumer
import app.chat.RxBus
import app.chat.ui.LiveDataObserver
import app.chat.ui.LiveDataObserverCallback
import app.chat.ui.ObserverCallback
import app.chat.ui.PaddedBottomFragment
import app.chat.ui.ProgressDialogFragment
import app.chat3.AgeConstellationFormatter
import app.chat3.AlbumDeleteClickListener
import app.chat3.AudioUploadHelper
import app.chat3.BindListAdapterAction
import app.chat3.CheckingStateHandler
import app.chat3.DatePickerListener
import app.chat3.ErrorConsumer4
import app.chat3.ErrorDialogConsumer
import app.chat3.ImageStatusUpdater
import app.chat3.NameTextSetter
import app.chat3.NewCommentInserter
import app.chat3.ProfessionPickerJob
import app.chat3.ProfileInfoBinder
import app.chat3.selectEmoStatus
import app.chat3.selectLiveStatus
import app.chat3.TitleBinder
import app.chat3.voiceRecordCoroutine
import app.media.picker.DispatchCallback
import app.media.picker.ResultConsumer
import app.model.Album
import app.model.AudioFile
import app.model.OptionItem
import app.model.UserSession
import app.navigation.getSelectedPhotoList
import app.navigation.navigateIfExists
import app.navigation.setMenuItemColor
import app.navigation.startCropPicker
import app.ui.ActivityActionListener
import app.ui2.BaseToolbarFragment
import app.ui4.InsetsHelper
import app.viewmodel.EditProfileViewModel
import app.viewmodel.errorConsumerB
import app.viewmodel.ListUpdateCallback
import app.viewmodel.UserCenterViewModel
import adapter.ItemClickListener2
import activity.MediaHostActivity
import app.http.Http
import app.http.RequestTask
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.launch
import app.http.bindLifecycle
import app.http.lifeOnMain
import app.http.ResponseParser
import app.media.CropConfig
import app.util.Dimens
import mm.VoicePlayer
import dd.DataPickerDialog
import dd.NumberPicker

class ProfileEditFragment : BaseToolbarFragment<BannerBinding3>(), ItemClickListener2<Any> {

    companion object {
        /**
         * Passed as the fourth argument to startCropPicker when an empty album slot is tapped.
         */
        const val DEFAULT_INDEX: Int = 0
    }

    /**
     * Created on the first photo upload and reused after that, so both upload paths share one
     * dialog. The progress and finish callbacks read this field rather than a captured local.
     */
    var loadingDialog: ProgressDialogFragment? = null

    /**
     * Scoped to the activity, so other fragments in the same activity that ask for
     * UserCenterViewModel get this same instance and its data.
     */
    val profileViewModel by activityViewModels<UserCenterViewModel>()

    /** The voice intro player while one plays (stopped by AudioUploadHelper.run). */
    var player: android.media.MediaPlayer? = null

    /**
     * Scoped to the R.id.nav_mine navigation graph and kept while that graph is on the back stack;
     * the bt_alert branch fills its tagTypes.
     */
    internal val albumViewModel by navGraphViewModels<EditProfileViewModel>(R.id.nav_mine)

    /**
     * Lazy because viewLifecycleOwner exists only once the view is created; the first use is a
     * bt_voice tap.
     */
    private val voicePlayer by lazy { VoicePlayer(viewLifecycleOwner) }

    /**
     * Every observer here uses viewLifecycleOwner, so it is removed when the view is destroyed and
     * registered again when the view is rebuilt.
     */
    override fun onViewBound(binding: BannerBinding3, savedInstanceState: Bundle?) {
        var insets = InsetsHelper.instance
        insets.applyPaddingInsets(binding.scrollView as ViewGroup)
        binding.tvId.text = UserSession.id.toString()
        // The sex array is read by position: index 1 when UserSession.isBoy, otherwise index 0.
        val sexText =
            resources.getStringArray(R.array.sex).let { if (UserSession.isBoy) it[1] else it[0] }
        binding.tvSex.text = sexText

        UserSession.liveName.observe(viewLifecycleOwner, LiveDataObserver(8, TitleBinder(binding)))
        UserSession.liveSign.observe(viewLifecycleOwner, LiveDataObserverCallback(9, NameTextSetter(binding)))
        UserSession.liveBirthday.observe(viewLifecycleOwner, ObserverCallback(11, AgeConstellationFormatter(this)))

        profileViewModel.userBaseInfo.observe(
            viewLifecycleOwner,
            LiveDataObserver(9, ProfileInfoBinder(binding, this))
        )
        profileViewModel.headAlbumItems.observe(
            viewLifecycleOwner,
            LiveDataObserverCallback(10, ImageStatusUpdater(binding))
        )

        profileViewModel.albumItems.observe(
            viewLifecycleOwner,
            ObserverCallback(12, BindListAdapterAction(this, binding))
        )
        profileViewModel.voiceItem.observe(
            viewLifecycleOwner,
            LiveDataObserver(10, CheckingStateHandler(binding))
        )

        // Handles AudioFile events posted on RxBus while the view exists; the subscription is
        // bound to viewLifecycleOwner.
        RxBus.observe(AudioFile::class.java)
            .bindLifecycle(viewLifecycleOwner)
            .subscribe(LiveDataValueConsumer(AudioUploadHelper(this, 1)))
    }

    /**
     * Receives only the ids passed to addClickableIds in onCreate; bt_sex is registered but has no
     * branch, so tapping it does nothing.
     */
    override fun onBindingClick(binding: BannerBinding3, v: View) {
        when (v.id) {
            R.id.bt_base -> navigateIfExists(R.id.action_profile_edit_base)
            R.id.bt_tab -> navigateIfExists(R.id.action_profile_edit_tab)
            // 选择身高
            R.id.bt_height -> {
                // When there is no height yet, setDefaultValue is skipped and the wheel keeps its
                // own starting value.
                val height = profileViewModel.userInfo.value?.userBase?.height
                NumberPicker(requireActivity()).apply {
                    wheelLayout.layoutParams =
                        wheelLayout.layoutParams.apply { width = Dimens.dpToPx(100f) }
                    setOnNumberPickedListener(AudioUploadHelper(this@ProfileEditFragment, 3))
                    wheelLayout.wheelView.setFormatter { ActivityActionListener(3).format(it) }
                    // Values run from 100 to 250 in steps of 1, so a stored height of 175 opens
                    // with 175 selected.
                    wheelLayout.setRange(100, 250, 1)
                    height?.let { wheelLayout.setDefaultValue(height) }
                    show()
                }
            }
            // 选择体重
            R.id.bt_weight -> {
                val weight = profileViewModel.userInfo.value?.userBase?.weight
                NumberPicker(requireActivity()).apply {
                    wheelLayout.layoutParams =
                        wheelLayout.layoutParams.apply { width = Dimens.dpToPx(100f) }
                    setOnNumberPickedListener(AudioUploadHelper(this@ProfileEditFragment, 0))
                    wheelLayout.wheelView.setFormatter { ActivityActionListener(2).format(it) }
                    // Values run from 30 to 200 in steps of 1.
                    wheelLayout.setRange(30, 200, 1)
                    weight?.let { wheelLayout.setDefaultValue(weight) }
                    show()
                }
            }
            // 选择生日
            R.id.bt_birthday -> {
                // Expects a "year-month-day" string. "1995-07-20" gives 1995, 7 and 20. "1995"
                // fails at index 1, so the year stays 1995 and the month and day come from today.
                // An empty string fails when parsing the year, which then becomes the current year
                // minus 18.
                val birthdayText = UserSession.liveBirthday.value ?: ""
                val calendar = Calendar.getInstance()
                var year = -1
                var month = -1
                var day = -1
                val birthdayParts = birthdayText.split("-")
                try {
                    year = birthdayParts[0].toInt()
                    month = birthdayParts[1].toInt()
                    day = birthdayParts[2].toInt()
                } catch (_: Exception) {
                    // 只补齐未解析出的年、月，日取当天
                    if (year == -1) {
                        year = calendar.get(Calendar.YEAR) - 18
                    }
                    if (month == -1) {
                        // Calendar.MONTH counts from 0, so 1 is added to get the 1–12 value used
                        // by the month wheel.
                        month = calendar.get(Calendar.MONTH) + 1
                    }
                    day = calendar[Calendar.DAY_OF_MONTH]
                }
                DataPickerDialog(requireActivity()).apply {
                    wheelLayout.apply {
                        yearWheelView.setDefaultValue(year)
                        monthWheelView.setDefaultValue(month)
                        dayWheelView.setDefaultValue(day)
                    }
                    setOnDatePickedListener(DatePickerListener(this@ProfileEditFragment))
                    show()
                }
            }
            R.id.bt_profession -> {
                // Runs in the fragment's lifecycleScope, so the job is cancelled when the fragment
                // is destroyed.
                lifecycleScope.launch { ProfessionPickerJob(this@ProfileEditFragment).run() }
            }
            // 播放语音
            R.id.bt_voice -> {
                // Does nothing when no voice intro is loaded; this return leaves onBindingClick.
                val voiceItem = profileViewModel.voiceItem.value ?: return
                // (Guess: the animation view's type and VoicePlayCallback are lost.) The voice icon's
                // frame animation runs while the voice plays and stops when it ends or fails.
                val voiceAnim = (binding.voiceAnim as? android.widget.ImageView)?.drawable
                    as? android.graphics.drawable.AnimationDrawable
                voiceAnim?.start()
                voicePlayer.play(voiceItem.imgUrl) { voiceAnim?.stop() }
            }
            R.id.bt_add_voice -> {
                // The add and record buttons both start the same recording coroutine.
                lifecycleScope.launch { voiceRecordCoroutine() }
            }

            R.id.bt_record_voice -> {
                lifecycleScope.launch { voiceRecordCoroutine() }
            }

            R.id.ck_pic, R.id.bt_gallery -> {
                // Asks MediaHostActivity for a single cropped image without the full-image option;
                // its result comes back as request code 101 and is uploaded as the head photo.
                val crop = CropConfig()
                val intent = Intent(context, MediaHostActivity::class.java)
                intent.putExtra("crop", crop)
                intent.putExtra("maxCount", 1)
                intent.putExtra("selectedMode", 1)
                intent.putExtra("support_full_image", false)
                startActivityForResult(intent, 101)
            }

            R.id.bt_alert -> {
                // If tagTypes is null, no request is made, but navigation still happens.
                val albumViewModel = albumViewModel
                val tagTypes = albumViewModel.tagTypes
                if (tagTypes != null) {
                    // 已有数据时重新分发，否则请求选项列表
                    if (tagTypes.value != null) {
                        // Setting the same value again makes LiveData dispatch it once more to
                        // active observers.
                        tagTypes.value = tagTypes.value
                    } else {
                        // Requests option configs of type 4 and parses the reply as a
                        // List<OptionItem> that ListUpdateCallback writes into tagTypes;
                        // navigation does not wait for the reply.
                        val request = Http.get("/api/v1/userOptionConfig/Query")
                        request.addParam("type", 4)
                        RequestTask(request, ResponseParser.parameterized<List<OptionItem>>(List::class.java, OptionItem::class.java))
                            .lifeOnMain(albumViewModel)
                            .subscribe(ListUpdateCallback(tagTypes), errorConsumerB)
                    }
                }
                navigateIfExists(R.id.action_profile_edit_alert)
            }

            R.id.bt_emotion -> {
                lifecycleScope.launch { selectEmoStatus() }
            }

            R.id.bt_life_status -> {
                lifecycleScope.launch { selectLiveStatus() }
            }
        }
    }

    /**
     * Returns true for every item, so all menu selections count as handled, not only help.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.action_help) {
            PaddedBottomFragment().show(childFragmentManager)
        }
        return true
    }

    /**
     * The adapter must pass Album items here; the cast fails for any other type.
     */
    override fun onItemClick(parent: ViewGroup, view: View, item: Any, position: Int) {
        item as Album

        // An albumId above 0 is an existing photo and gets an options dialog: a head photo gets
        // only delete, and other photos get the photo_operation list. A slot without an id opens
        // the crop picker.
        if (item.albumId > 0) {
            val items =
                if (item.isHead) {
                    arrayOf(getString(R.string.delete_album))
                } else {
                    resources.getStringArray(R.array.photo_operation)
                }
            AlertDialog.Builder(requireContext())
                .setItems(items, AlbumDeleteClickListener(this, position, item))
                .show()
        } else {
            startCropPicker(this, CropConfig(), 0, DEFAULT_INDEX, false, 100) // onActivityResult uploads code 100 as album photos
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // If there is no data or the selection is empty, nothing is shown and no request is
            // sent.
            val list = getSelectedPhotoList(data)?.map { File(it.path) }
            if (!list.isNullOrEmpty()) {
                val binding = getBinding()
                // Reuses the dialog and shows it only if it is not already showing, so a second
                // upload does not stack a second dialog.
                val dialog = loadingDialog ?: ProgressDialogFragment().also { loadingDialog = it }
                if (!dialog.isDialogShowing()) {
                    dialog.show(childFragmentManager, false)
                }
                Http.postForm("/api/v1/UserAlbum/AddImg").apply {
                    // Sends type=1 with the chosen files under the "file" form field;
                    // NewCommentInserter handles the returned Album.
                    addParam("type", 1)
                    addFiles("file", list)
                    // Upload progress goes to the loading dialog, which is dismissed when the
                    // request ends either way.
                    RequestTask(this, ResponseParser.of(Album::class.java))
                        .onMainProgress { loadingDialog?.showPercent(it.progress) }
                        .doFinally { loadingDialog?.dismissDialog() }
                        .lifeOnMain(this@ProfileEditFragment).subscribe(
                        NewCommentInserter(
                            binding,
                            this@ProfileEditFragment
                        ),
                        ErrorDialogConsumer
                    )
                }
            }
        } else if (requestCode == 101 && resultCode == Activity.RESULT_OK) {

            val list = getSelectedPhotoList(data)?.map { File(it.path) }
            if (!list.isNullOrEmpty()) {
                val binding = getBinding()
                val dialog = loadingDialog ?: ProgressDialogFragment().also { loadingDialog = it }
                if (!dialog.isDialogShowing()) {
                    dialog.show(childFragmentManager, false)
                }

                // Uses the head-photo endpoint with the same form fields and progress handling as
                // the album upload.
                val singleLiveData = Http.postForm("/api/v2/UserAlbum/SetHead")
                singleLiveData.addParam("type", 1)
                singleLiveData.addFiles("file", list)
                RequestTask(singleLiveData, ResponseParser.of(Album::class.java))
                    .onMainProgress { loadingDialog?.showPercent(it.progress) }
                    .doFinally { loadingDialog?.dismissDialog() }
                    .lifeOnMain(this@ProfileEditFragment)
                    .subscribe({ album ->
                        // (BannerImageConsumer is lost.) The new head photo, under review, is put
                        // first in the head list, whose observer shows it with its review state.
                        val head = profileViewModel.headAlbumItems.value ?: ArrayList()
                        // The current list is changed in place, or a new one is made when there is
                        // none, and then assigned back so headAlbumItems observers are notified.
                        head.add(0, album)
                        profileViewModel.headAlbumItems.value = head
                    }, ErrorConsumer4)
            }
        }
    }


    /**
     * The layout id, title and clickable ids must be set here, before the view is created, so the
     * base fragment can inflate user_profile and route those clicks.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleRes(R.string.user_base_info_edit)
        layoutId = R.layout.user_profile
        addClickableIds(
            R.id.bt_base, R.id.bt_birthday, R.id.bt_height,
            R.id.bt_life_status, R.id.bt_alert, R.id.bt_tab,
            R.id.bt_weight, R.id.bt_emotion, R.id.bt_profession,
            R.id.bt_add_voice, R.id.bt_voice, R.id.bt_record_voice,
            R.id.ck_pic, R.id.bt_gallery, R.id.bt_sex,
        )
    }


    /**
     * Tints the help item with the theme color; the item exists because onCreateOptionsMenu
     * inflates help_menu.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        val item = menu.findItem(R.id.action_help)
        val resColor = resources.getColor(R.color.colorMainTheme)
        setMenuItemColor(resColor, item)
    }

    // 创建菜单选项
    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        // help_menu supplies action_help, which onMenuItemSelected answers by showing a
        // PaddedBottomFragment.
        menuInflater.inflate(R.menu.help_menu, menu)
    }
}
