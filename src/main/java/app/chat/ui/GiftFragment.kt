/*
 * Shows a dialog for picking and sending gifts to the user given by the toId argument. Gift lists
 * come from GiftStore.giftsByTab and are rebuilt again on each BagCount event. GiftPageListener
 * and GiftPagerListener write currentPage and call updatePageIndicator, which keeps the dot row in
 * radioGroupMain matching the visible page. onItemClick records the chosen gift in selectedGift
 * and its cell in selectedItemView. onClick reads selectedGift to send it, either as a socket
 * packet or as a chat message, so a selection must exist before a send does anything besides
 * showing a toast.
 */
package app.chat.ui

import adapter.ItemClickListener2
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import app.binding.TabPagerBinding
import app.chat.GiftStore
import app.chat.LiveDataValueConsumer
import app.chat.RxBus
import app.input.Dispatcher
import app.json.JsonUtil
import app.media.picker.DispatchCallback
import app.model.BagCount
import app.model.ChatAttachment
import app.model.Conversation
import app.model.GiftGoods
import app.model.GiftMessage
import app.model.Placeholder
import app.model.UserSession
import app.socket.SocketClient
import app.ui4.ToastUtil
import app.util.Dimens
import app.widget.NetworkImageView
import app.base.BaseDialogFragment
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.http.bindToFragment
import app.http.lifeOnMain
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import app.navigation.longArgument
import com.bs.chat.R
import java.util.concurrent.TimeUnit

class GiftFragment : BaseDialogFragment() , ItemClickListener2<Any?> {

    var selectedIndex = 0
    var clickCount = 0
    /**
     * Written by GiftPageListener and GiftPagerListener whenever a page or tab is selected.
     */
    var currentPage = 0
    var balance = 0.0
    /** Which of the two "+N" views the next increase pops up on (0 or 1). */
    var catCurrencyView = 0
    /** The two fade-and-rise animations of those views, built on the first increase. */
    val currencyAnimations = ArrayList<android.view.animation.AnimationSet>()
    val gifts = ArrayList<GiftMessage>()
    /**
     * GiftPagerListener reads tabs and pageViews at the same tab position and looks up giftsByTab
     * with the tab found there, so all three must be kept in the same order.
     */
    val tabs = ArrayList<app.model.GiftTab>()
    val giftsByTab = LinkedHashMap<Any, List<GiftMessage>>()
    val pageViews = ArrayList<Any?>()

    /**
     * Read from the fragment arguments and used as the receiver in every send path below.
     */
    val toUserId: Long by longArgument(this, "toId")

    /**
     * The gift chosen in onItemClick. It is null until the first selection, and then both send
     * branches only show a toast.
     */
    var selectedGift: GiftMessage? = null
    var pulseAnimator: AnimatorSet? = null
    /**
     * Timer that hides the content text. It is disposed and replaced on each new selection that
     * has content.
     */
    var countdownDisposable: Disposable? = null
    /**
     * Cell of the current selection. onItemClick compares it by reference to decide whether a
     * previous cell must be reset.
     */
    var selectedItemView: View? = null

    /**
     * Set by the host. While it is null, the click branch that calls onAction does nothing.
     */
    var callback: GiftSendCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = 2131493024
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            setDimAmount(0f) // Remove dim
            // Light status bar icons
            WindowInsetsControllerCompat(this, decorView).isAppearanceLightStatusBars = true
            // Lets content draw behind the system bars, which is why the insets listener on
            // rootLayout below is needed.
            WindowCompat.setDecorFitsSystemWindows(this, false)
        }
        return dialog
    }

    override fun onBindingCreated(binding: ViewDataBinding, bundle: Bundle?) {
        // The layout must produce a TabPagerBinding, or this cast throws.
        binding as TabPagerBinding
        binding.setClickListener(this)

        // Set listener for tab switch
        binding.radioGroupMain.setOnCheckedChangeListener(RadioCheckListener(1))

        // Current balance, kept up to date
        balance = UserSession.liveCash.value!!
        // liveCash must already hold a value when the view is bound, since !! throws on null.
        // Later values are passed on through CurrencyFloatAnimator.
        UserSession.liveCash.observe(viewLifecycleOwner, LiveDataObserver(1, CurrencyFloatAnimator(this)))
        // Each new giftsByTab value goes to GiftTabsUpdater, the same updater the BagCount
        // subscription below calls.
        GiftStore.giftsByTab.observe(viewLifecycleOwner, ObserverCallback(3, GiftTabsUpdater(this)))

        // Close button
        binding.closeButton.setOnClickListener(FragmentClickListener(this, 0))

        // Apply window insets to handle status bar
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootLayout, InsetsListener(binding, 0))
        // A BagCount event carries no gift list itself. The tabs are rebuilt from GiftStore's
        // current value, which is null if the store has not emitted yet.
        bindToFragment(RxBus.observe(BagCount::class.java), viewLifecycleOwner)
            .subscribe(LiveDataValueConsumer<BagCount> { GiftTabsUpdater(this).invoke(GiftStore.giftsByTab.value) })
        bindToFragment(RxBus.observe(Placeholder::class.java), viewLifecycleOwner)
            .subscribe(LiveDataValueConsumer(DispatchCallback(this, 2)))
    }

    /**
     * Three ids are handled: one forwards to callback, one pulses the left button and sends the
     * selected gift, and one posts the selected gift's id as a chat message. Any other id is
     * ignored.
     */
    override fun onClick(view: View) {
        when (view.id) {

            2131296401 -> {
                callback?.onAction()
            }

            2131296435 -> {
                // run returns Unit for an existing animator, so the elvis branch builds the
                // animator only while it is still null. A pulse that is still running is cancelled
                // and then restarted below.
                pulseAnimator?.run {
                    if (isRunning) {
                        cancel()
                    }
                } ?: run {
                    val scaleX = ObjectAnimator.ofFloat(
                        (binding as TabPagerBinding).leftButton,
                        "scaleX", 1f, 1.1f, 1f
                    )
                    val scaleY = ObjectAnimator.ofFloat(
                        (binding as TabPagerBinding).leftButton,
                        "scaleY", 1f, 1.1f, 1f
                    )
                    // Both axes scale 1 to 1.1 and back over 100 ms, a short pulse that the next
                    // click can restart.
                    pulseAnimator = AnimatorSet().apply {
                        playTogether(scaleX, scaleY)
                        duration = 100L
                        interpolator = AccelerateDecelerateInterpolator()
                    }
                }
                pulseAnimator?.start()

                val giftSend = selectedGift
                if (giftSend == null) {
                    ToastUtil.show(2131951919, false)
                } else if (giftSend is GiftGoods) {
                    val userId = toUserId
                    val packet = SocketClient.newByteBuffer(24)
                        .putLong(UserSession.id)
                        .putLong(userId)
                        .putInt(giftSend.goodsId)
                        .putInt(giftSend.count)
                    SocketClient.sendPacket(6, 310011, packet)
                } else {
                    // Any other gift goes through sendGift with the count set in onItemClick.
                    SocketClient.sendGift(toUserId, giftSend.giftId, giftSend.count, 0)
                }
            }

            2131296440 -> {
                val giftSend = selectedGift
                if (giftSend == null) {
                    ToastUtil.show(2131951920, false)
                } else {
                    val userId = toUserId
                    // This path does not check for GiftGoods. It wraps giftId in a type 10
                    // conversation addressed to toUserId and sends it as JSON.
                    val conversation = Conversation(
                        type = 10,
                        attach = ChatAttachment(giftId = giftSend.giftId),
                        user = Conversation.Sender(UserSession.id),
                        userId = UserSession.id,
                        otherId = userId
                    )
                    SocketClient.sendChatMessage(conversation.otherId, JsonUtil.toJson(conversation))
                }
            }
        }
    }

    /**
     * item must be a GiftMessage or the cast throws. The previous cell is reset only when a
     * different cell was selected before and a gift is still set.
     */
    override fun onItemClick(group: ViewGroup, itemView: View, item: Any?, position: Int) {
        val gift = item as GiftMessage
        // Check if the selected item is different from the previous one
        if (selectedItemView != null && selectedItemView !== itemView) {
            // Reset clickCount
            clickCount = 0

            // Handle deselection logic for the previous item
            selectedGift?.let {
                // This runs while selectedGift still holds the previous gift, so the hotIcon
                // reloaded below belongs to the cell being reset. Moving it after the reassignment
                // further down would load the new gift's icon into the old cell. The image also
                // goes back to 60 dp.
                selectedItemView!!.findViewById<View>(R.id.tv_multiple)?.visibility = View.INVISIBLE
                selectedItemView!!.apply {
                    isSelected = false
                    selectedItemView!!.findViewById<NetworkImageView>(R.id.gift_image)!!.apply {
                        layoutParams = layoutParams.apply {
                            width = Dimens.dp(60.0f)
                            height = Dimens.dp(60.0f)
                        }
                    }.loadImage(selectedGift?.hotIcon, false)
                }
            }
        }

        // Find elements in the selected item view
        val tvMultiple = itemView.findViewById<TextView>(R.id.tv_multiple)!!
        itemView.isSelected = true

        // Check if the selected gift is different from the previous one
        if (selectedGift !== gift) {
            // Compared by reference, so tapping the same gift again skips reloading and resizing
            // its image.
            selectedGift = gift
            clickCount = 0

            val giftImage = itemView.findViewById<NetworkImageView>(R.id.gift_image)!!
            // Only a non-empty webpIcon swaps the image and grows it from 60 dp to 75 dp. Without
            // one, the cell keeps its current image and size.
            if (selectedGift?.webpIcon.isNullOrEmpty().not()) {
                giftImage.loadImage(selectedGift?.webpIcon, false)

                // Enlarge the selected gift image's dimensions
                giftImage.apply {
                    layoutParams = layoutParams.apply {
                        width = Dimens.dp(75.0f)
                        height = Dimens.dp(75.0f)
                    }
                }
            }
        }

        // With one entry, and clickCount clamped to 1 below, index 0 is always read. Every tap
        // therefore yields a count of 1, whatever the giftType.
        val numArray = arrayOf("1")

        // Increment clickCount and update clickCount for the current gift
        clickCount++
        if (clickCount > 1) {
            clickCount = 1
        }

        // Select the corresponding value from the numArray based on gift properties
        val number = if (gift.giftType < 2) numArray[clickCount - 1].toInt() else 1

        // Display the selected value
        tvMultiple.visibility = View.VISIBLE
        tvMultiple.text = "X$number"
        // Written onto the gift object itself, which is where both socket send paths read count
        // from.
        gift.count = number
        // Show the gift's content text, hidden again after two seconds
        if (gift.content.isNullOrEmpty().not()) {
            // Disposing the old timer first means each tap on a gift with content restarts the
            // full two seconds. Otherwise an earlier timer could hide the new text early.
            countdownDisposable?.dispose()
            val hideAction = Dispatcher(this, 4)
            // The timer is also disposed on destroy, so the hide action never runs after the
            // fragment is gone. Kept so the next selection can dispose it.
            countdownDisposable = Observable.timer(2000L, TimeUnit.MILLISECONDS)
                .lifeOnMain(this)
                .subscribe { hideAction.run() }
            (binding as TabPagerBinding).counterText.apply {
                visibility = View.VISIBLE
                text = gift.content
            }
        } else {
            // No content: hide the counter text
            (binding as TabPagerBinding).counterText.visibility = View.INVISIBLE
        }

        // Update the selected item view
        selectedItemView = itemView
    }

    /**
     * Makes radioGroupMain hold one dot per page of eight gifts, then checks the dot at position.
     * A null list leaves the dots untouched.
     */
    fun updatePageIndicator(position: Int, pageGifts: List<GiftMessage>?) {
        if (pageGifts == null) {
            return
        }
        // Eight gifts per page
        var pageCount = pageGifts.size / 8
        // Rounds up: 16 gifts give 2 pages, 17 give 3, and an empty list gives 0, which removes
        // every dot.
        if (pageGifts.size % 8 != 0) {
            pageCount++
        }
        val groupDots = (binding as TabPagerBinding).radioGroupMain
        val childCount = groupDots.childCount

        // Remove extra buttons if needed
        if (childCount > pageCount) {
            for (i in pageCount until childCount) {
                // Always removes at index pageCount, since each removal shifts later children
                // down. With 5 dots and 3 pages, index 3 is removed twice.
                groupDots.removeViewAt(pageCount)
            }
        } else if (childCount < pageCount) {
            // Add additional buttons if needed
            for (i in childCount until pageCount) {
                val newRadioButton = AppCompatRadioButton(requireContext(), null).apply {
                    layoutParams = LinearLayout.LayoutParams(Dimens.dp(12.0f), ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        leftMargin = Dimens.dp(6.0f)
                    }
                    setButtonDrawable(R.drawable.selector_gift_page_dots)
                }
                // Index i equals the current child count here, so each dot is appended at the end.
                groupDots.addView(newRadioButton, i)
            }
        }

        // Guards positions past the last dot, such as any position when the list is empty.
        if (position < groupDots.childCount) {
            // Get the button at the specified position and mark it as checked
            (groupDots.getChildAt(position) as RadioButton).isChecked = true
        }
    }

    /**
     * Implemented by the host to react to the click branch that calls onAction.
     */
    interface GiftSendCallback {
        fun onAction()
    }
}
