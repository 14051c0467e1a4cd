/*
 * A user search screen that shows saved keywords as tappable tags and lists matching users from
 * UserSearchVM. Keywords live per user in one comma-joined preference string; loadHistory splits
 * it, and the clear button blanks it. Results arrive through viewModel.items, which is observed
 * twice: once to render rows and once for the history handling. Accost taps send a gift and park
 * the row position by user id, so that a later Conversation event on RxBus can redraw that row.
 */
package app.chat3

import com.bs.chat.R

import adapter.ItemClickListener
import adapter.ItemClickListener2
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.binding.BaseEditBinding
import app.chat.LiveDataValueConsumer
import app.chat.RxBus
import app.chat.MessageSender
import adapters.OnlineStatusAdapter
import app.http.bindLifecycle
import app.chat.ui.EditorActionHandler
import app.input.Dispatcher
import app.model.Conversation
import app.model.UserCard
import app.model.UserSession
import app.navigation.addStatusBarTopMargin
import app.navigation.openUserPageWithTitle
import app.navigation.openUserWithType
import app.ui2.BindingFragment
import app.ui4.KeyboardUtil
import app.ui4.PreferenceUtil
import app.ui4.ToastUtil
import app.util.Dimens
import app.viewmodel.UserSearchVM
import java.util.ArrayList

class SearchFragment : BindingFragment<BaseEditBinding>(), ItemClickListener2<Any>, ItemClickListener {

    /** Public: Dispatcher.java reads it as getViewModel(). */
    val viewModel: UserSearchVM by viewModels()

    /**
     * Maps a user id to the row position of an accost sent by a male session. An entry leaves the
     * map when a Conversation for that user arrives, and that row is then redrawn.
     */
    @JvmField val accostPositions = java.util.HashMap<Long, Int>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.fragment_search
        // History tags carry their keyword as the view tag, which the else branch of
        // onBindingClick reads.
        addClickableIds(R.id.iv_search, R.id.tv_cancel, R.id.tv_clear_search_record)
    }

    /**
     * Rebuilds the tag area from saved keywords, one TextView each, in stored order. With no
     * keywords it hides bodyLayout and leaves the container empty.
     */
    fun renderHistory() {
        val searchHistory = loadHistory()
        getBinding().contentCard.removeAllViews()
        val size = searchHistory.size
        if (size == 0) {
            getBinding().bodyLayout.isVisible = false
            return
        }
        // hm (10dp) is the side padding and side margin; half of it, 5dp, is the top and bottom
        // margin, so vertically stacked tags end up 10dp apart.
        val hm = Dimens.dp(10)
        val tagHeight = Dimens.dp(26)
        for (i in 0 until size) {
            val tv = TextView(context)
            tv.gravity = Gravity.CENTER
            tv.setPadding(hm, 0, hm, 0)
            tv.setSingleLine()
            tv.setBackgroundResource(R.drawable.bg_item_search_history)
            tv.textSize = 12f
            tv.text = searchHistory[i]
            tv.setTextColor(Color.parseColor("#585A6B"))
            tv.tag = searchHistory[i]
            tv.setOnClickListener(this)

            val params = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                tagHeight
            )
            params.setMargins(hm, hm / 2, hm, hm / 2)
            getBinding().contentCard.addView(tv, params)
        }
    }

    /**
     * Rejects empty or whitespace-only input with a toast; no keyword is passed to refresh here.
     */
    fun performSearch(binding: BaseEditBinding) {
        if (binding.etInput.text.isNullOrBlank()) {
            ToastUtil.show(R.string.please_enter_keyword, false)
            return
        }
        viewModel.refresh()
    }

    /**
     * A history tag goes straight to refresh, skipping the blank check in performSearch.
     */
    override fun onBindingClick(binding: BaseEditBinding, v: View) {
        val b = binding
        when (v.id) {
            R.id.iv_search -> {
                performSearch(b)
            }
            R.id.tv_cancel -> b.etInput.setText("")
            R.id.tv_clear_search_record -> {
                // An empty value makes loadHistory return an empty list, since it skips empty
                // records.
                PreferenceUtil.putString("search_history_" + UserSession.id, "")
                b.contentCard.removeAllViews()
                b.bodyLayout.isVisible = false
            }
            else -> {
                (v.tag as? String)?.let {
                    b.etInput.setText(it)
                    b.etInput.setSelection(it.length)
                    viewModel.refresh()
                }
            }
        }
    }

    override fun onViewBound(binding: BaseEditBinding, savedInstanceState: Bundle?) {
        val b = binding
        b.etInput.addStatusBarTopMargin()
        b.etInput.requestFocus()
        KeyboardUtil.showSoftInput(b.etInput, 50)

        renderHistory()

        b.etInput.addTextChangedListener(SearchTextWatcher(this, b))
        b.etInput.setOnEditorActionListener(EditorActionHandler(this, b, 1))

        b.iconButton.setOnLoadMoreListener(Dispatcher(this, 14))

        // Each result list hides the history area and drops its tags. It then creates the row
        // adapter on the first results, or signals a full change after that.
        viewModel.items.observe(viewLifecycleOwner) { items: List<UserCard> ->
            b.bodyLayout.isVisible = false
            b.contentCard.removeAllViews()

            b.iconButton.apply {
                if (adapter == null) {
                    // User rows with the online status; the accost gift button reaches onItemClick.
                    adapter = OnlineStatusAdapter(items).apply {
                        clickListener = this@SearchFragment
                        childClickListener = this@SearchFragment
                        addChildIds(R.id.iv_send_dynamic_gift)
                    }
                } else {
                    adapter?.notifyDataSetChanged()
                }
            }
        }
        // A search that found users records its keyword in the history; one that found none shows the no-result view.
        viewModel.items.observe(viewLifecycleOwner) { items -> SearchHistoryAction(this, b).invoke(items) }

        // The subscription ends with the view lifecycle. A userId of 0 is ignored; otherwise any
        // parked position for that user is removed and its row redrawn with payload 1, the same
        // partial update onItemClick uses.
        RxBus.observe(Conversation::class.java).bindLifecycle(viewLifecycleOwner)
            .subscribe(LiveDataValueConsumer { conversation ->
                if (conversation.userId == 0L) {
                    return@LiveDataValueConsumer
                }
                val position = accostPositions.remove(conversation.userId)
                if (position != null) {
                    b.iconButton.adapter?.notifyItemChanged(position, 1)
                }
            })
    }

    /**
     * Only the accost gift button acts. Both lookups return silently when there are no results or
     * the position is out of range.
     */
    override fun onItemClick(position: Int, v: View) {
        val data = viewModel.items.value ?: return
        val item = data.getOrNull(position) ?: return

        if (v.id == R.id.iv_send_dynamic_gift) {
            // A user already accosted opens their page instead of getting another gift.
            if (item.isAccost == 1) {
                openUserPageWithTitle(item.useridx, item.myname)
            } else {
                // The second argument is 1 for a female session and 0 otherwise.
                MessageSender.sendGiftMessage(item.useridx, if (UserSession.isGirl) 1 else 0)
                // Only male sessions park the position, so only they get the later redraw from a
                // Conversation event.
                if (UserSession.isBoy) {
                    accostPositions.put(item.useridx, position)
                }
                // Marking the item and redrawing its row updates the button at once.
                item.isAccost = 1

                getBinding().iconButton.adapter?.notifyItemChanged(position, 1)
            }
        }
    }

    override fun onItemClick(adapter: ViewGroup, v: View, item: Any, position: Int) {
        // A non-UserCard item would throw ClassCastException here.
        val item = item as UserCard
        openUserWithType(this, item.useridx, 0)
    }

    companion object {
        const val DEFAULT_SEARCH_TYPE: Int = 0

        /**
         * Reads the key "search_history_" plus the session id and splits it on commas; an empty or
         * missing value gives an empty list.
         */
        fun loadHistory(): ArrayList<String> {
            val history = ArrayList<String>()

            val recordStr = PreferenceUtil.getString("search_history_" + UserSession.id, "")
            if (!TextUtils.isEmpty(recordStr)) {
                // Kotlin's split keeps empty pieces, so "cat,,dog" gives three entries, the middle
                // one empty, and each of them becomes a tag.
                for (s in Regex(",").split(recordStr)) {
                    history.add(s)
                }
            }

            return history
        }
    }
}
