/*
 * Collects a new user's profile (nickname, avatar, gender, birthday and invite fields) and submits
 * it as one multipart form. The gender choice drives most of the state: applyGender sets the
 * binding's position, picks a random default avatar from the view model's pool and may prefill a
 * birthday. The pool observer can also fill in an avatar later if none is set. A cropped photo
 * from the picker is kept as avatarFile and sent as the file part next to the avatar URL or the
 * random fallback. Backing out logs the session out.
 */
package app.chat3

import com.bs.chat.R

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.FormScrollBinding
import app.chat.ui.ConfirmDialogFragment
import app.chat.ui.LiveDataObserverCallback
import app.chat.ui.ObserverCallback
import app.chat.ui.ProgressDialogFragment
import dd.DataPickerDialog
import app.input.Dispatcher
import app.http.Http
import app.http.lifeOnMain
import app.media.CropConfig
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.media.picker.ActionConsumer
import app.model.UserSession
import app.navigation.firstSelectedPhoto
import app.navigation.restartToHomeFromFragment
import app.navigation.startCropPicker
import app.ui2.BaseToolbarFragment
import app.ui2.DefaultBackPressedCallback
import app.ui4.InsetsHelper
import app.ui4.ToastUtil
import app.viewmodel.NicknameResultConsumer
import app.viewmodel.UserProfileVM
import java.io.File
import java.util.Calendar
import java.util.Random
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class UserInfoFragment : BaseToolbarFragment<FormScrollBinding>() {
    /**
     * Avatar picked at random from the default pool; on submit it is used only when avatarUrl is
     * null or empty.
     */
    var randomAvatarUrl: String? = null
    /**
     * Cropped photo returned for request code 100; when it is set, it is attached to the submit
     * form as the file part.
     */
    var avatarFile: File? = null
    /**
     * Progress dialog created on first access; the submit chain dismisses it when the request
     * finishes, whatever the outcome.
     */
    val wheelHelper = lazy {
        ProgressDialogFragment()
    }

    private val viewModel by viewModels<UserProfileVM>()
    /**
     * Starts from the session photo; applyGender overwrites it whenever the pool yields an avatar.
     */
    var avatarUrl: String? = UserSession.photo

    override fun onViewBound(b: FormScrollBinding, savedInstanceState: Bundle?) {
        InsetsHelper.instance.applyPaddingInsets(b.scrollView)
        setTitle2("完善个人信息")

        // Gender 1 skips the confirmation dialog, so position, avatar and birthday prefill are
        // applied at once.
        selectGender(b, 1)
        val inviteId = UserSession.inviteId
        // nameInput is seeded with the invite id and later sent as supidx, while passwordInput
        // holds the nickname.
        b.nameInput.setText(inviteId)

        b.passwordInput.setText("熟友${UserSession.id}")
        // Runs after selectGender, so the header shows either the session photo or the avatar just
        // picked for gender 1.
        if (!avatarUrl.isNullOrBlank()) {
            b.header.setImage(avatarUrl)
        }
        // The pool may arrive after binding; AvatarUpdateListener then fills the header only if no
        // avatar URL is set and position is 1.
        viewModel.defaultAvatar.observe(viewLifecycleOwner, LiveDataObserverCallback(28, AvatarUpdateListener(this, b)))

        viewModel.avatarUrl.observe(viewLifecycleOwner, ObserverCallback(28, TextSetter(b)))
        // Registered with the view lifecycle owner, so the callback goes away with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, DefaultBackPressedCallback(LogoutAction(this)))
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun onBindingClick(b: FormScrollBinding, v: View) {
        val birthdayView = b.titleText
        when (v.id) {
            // Request code 100 is the one onActivityResult checks before taking the cropped photo.
            R.id.avatar_clickable -> startCropPicker(this, CropConfig(), 1, 0, false, 100)
            R.id.spToday -> {
                selectGender(b, 1)
            }
            R.id.id_random_name -> {
                val vm = viewModel
                // Fetches a random nickname; the reply is parsed as a String, tied to the view
                // model through lifeOnMain and handed to NicknameResultConsumer.
                val request = Http.get("/api/v1/UserInfo/QueryRandomNickname")
                request.toObservableResponse<String>(typeOf<String>().javaType)
                        .lifeOnMain(vm)
                        .subscribe(NicknameResultConsumer(vm))
            }
            R.id.spVip -> {
                // Gender 0 goes through the confirmation dialog in selectGender before it is
                // applied.
                selectGender(b, 0)
            }
            R.id.tvTime -> {
                // The birthday in titleText is expected as year, month and day separated by
                // dashes.
                val time = birthdayView.text.toString()
                val calendar = Calendar.getInstance()
                var year = -1
                var month = -1
                var day = -1
                // Parsing stops at the first missing or non-numeric part, and fields parsed before
                // it are kept. For "1990-05", year becomes 1990 and month 5, then split[2] throws
                // and only day falls back.
                try {
                    val split = time.split("-").toTypedArray()
                    year = Integer.valueOf(split[0])
                    month = Integer.valueOf(split[1])
                    day = Integer.valueOf(split[2])
                } catch (e: Exception) {
                    // fall back to 18 years ago and the current month and day for missing parts
                    if (year == -1) {
                        // An unreadable year defaults to eighteen years before the current one.
                        year = calendar.get(Calendar.YEAR) - 18
                    }
                    if (month == -1) {
                        // Calendar.MONTH counts from 0, so 1 is added to match the 1-based month
                        // in the text.
                        month = calendar.get(Calendar.MONTH) + 1
                    }
                    // day is always -1 when control reaches here, because it is parsed last.
                    day = calendar.get(Calendar.DAY_OF_MONTH)
                }

                // 弹出选择日期
                val datePicker = DataPickerDialog(requireActivity())
                val wheelLayout = datePicker.wheelLayout
                wheelLayout.yearWheelView.setDefaultValue(year)
                wheelLayout.monthWheelView.setDefaultValue(month)
                wheelLayout.dayWheelView.setDefaultValue(day)
                datePicker.setOnDatePickedListener(Dispatcher(this, 15))
                datePicker.show()
            }
            R.id.submit -> {
                // The nickname is read from passwordInput and trimmed; a blank value shows a toast
                // and sends nothing.
                val userName = b.passwordInput.text.toString().trim()
                if (userName.isBlank()) {
                    ToastUtil.show(R.string.login_please_input_user_name, false)
                    return
                }
                // Falls back to the random avatar when no avatar URL is set; this can still be
                // null if the pool never loaded.
                var avatar = avatarUrl
                if (avatar.isNullOrEmpty()) {
                    avatar = randomAvatarUrl
                }
                val supIdx = b.nameInput.text.toString()
                val time = birthdayView.text.toString().trim()

                val form = Http.postForm("/api/v1/UserInfo/newUserEdit")
                form.add("myname", userName)
                form.add("smallpic", avatar)
                // Gender is sent as the binding's position, which applyGender sets.
                form.add("gender", b.position)
                form.add("supidx", supIdx)
                form.add("inviteId", UserSession.inviteId)
                // A missing invite type is sent as initiative.
                form.add("inviteType", UserSession.inviteType ?: "initiative")
                form.add("birthday", time)
                avatarFile?.let { form.addFile("file", it) }
                form.setMultiForm()
                // onMainProgress reports progress through ActionConsumer; wheelHelper.value in
                // doFinally creates the dialog if it does not exist yet, then dismisses it on
                // success, error or disposal.
                val call = form.toObservableResponse<Map<String, String>>(typeOf<Map<String, String>>().javaType)
                        .onMainProgress(ActionConsumer(this, 5))
                call.doOnSubscribe(UserEditStartHook(this)).doFinally { wheelHelper.value.dismissDialog() }
                        .lifeOnMain(this)
                        .subscribe(UserEditResultConsumer(b, userName, time, this), UserEditErrorConsumer)
            }
        }
    }

    /**
     * Switching to gender 0 asks for confirmation first.
     */
    fun selectGender(b: FormScrollBinding, gender: Int) {
        if (gender == 0) {
            val message = getString(R.string.sex_chose)
            val dlg = ConfirmDialogFragment()
            val args = Bundle()
            args.putInt("ok", 2131952362)
            args.putInt("cancel", 2131951866)
            args.putInt("neutralId", 0)
            args.putString("message", message)
            dlg.arguments = args
            // Any button value other than BUTTON_NEGATIVE applies the gender.
            dlg.callback = {
                if (it != DialogInterface.BUTTON_NEGATIVE) {
                    applyGender(b, gender)
                }
            }
            dlg.showDialog(childFragmentManager, false)
        } else {
            applyGender(b, gender)
        }
    }

    /**
     * Stores the gender as the binding's position, refreshes the random avatar, then may prefill
     * the birthday with a year set back by a gender-based age plus a random month and day.
     */
    fun applyGender(b: FormScrollBinding, gender: Int) {
        b.position = gender
        val avatar = viewModel.defaultAvatar.value?.randomAvatar(gender)
        // randomAvatarUrl becomes null when the pool has not loaded, while avatarUrl keeps its
        // previous value.
        randomAvatarUrl = avatar
        if (avatar != null) {
            b.header.setImage(avatar)
            avatarUrl = avatar
        }

        val currentYear = SimpleDateFormat("yyyy", Locale.getDefault()).format(Date(System.currentTimeMillis())).toInt()
        val age: Int
        age = when (gender) {
            1 -> 35
            else -> 30
        }
        // between is the current year minus 35 for gender 1, or minus 30 otherwise.
        val between = currentYear - age
        val birthday = UserSession.liveBirthday.value
        if (birthday != null) {
            // Takes the first four characters of the session birthday as the year; a shorter value
            // or a non-numeric start throws here.
            val year = birthday.substring(0, 4)
            // a stored birthday that is old enough is kept
            if (year.toInt() <= between) {
                return
            }
        }
        // Month is random in 1..12 and day in 1..28, so every month gets a valid day.
        val month = Random().nextInt(12) + 1

        val builder = b.titleText
        builder.text = "$between"
        builder.append("-")
        // Single digits get a leading zero, so month 7 and day 4 are written as 07 and 04,
        // matching the dash format parsed on tvTime clicks.
        if (month < 10) {
            builder.append("0")
        }
        builder.append("$month")
        builder.append("-")
        val day = Random().nextInt(28) + 1
        if (day < 10) {
            builder.append("0")
        }
        builder.append("$day")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 100 with RESULT_OK is handled; a result without a photo clears
        // avatarFile.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            val photo = data.firstSelectedPhoto
            avatarFile = if (photo != null) File(photo.path) else null
            if (avatarFile != null) {
                val path = avatarFile?.path
                // Shows the local path in the header; avatarUrl is unchanged, so submit still
                // sends it as smallpic along with the file.
                getBinding().header.setImage(path)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.join_our
        extendsUnderStatusBar = true
        // Registers exactly the six ids that onBindingClick branches on.
        addClickableIds(R.id.avatar_clickable, R.id.spToday, R.id.spVip, R.id.id_random_name, R.id.tvTime, R.id.submit)
    }

    override fun navigateUp() {
        // Logs out before restarting at home.
        UserSession.logout()
        restartToHomeFromFragment()
    }
}
