/*
 * Lists the speech techniques held by the activity-scoped SpeechTechniqueListVM, plays voice
 * entries, deletes entries, uploads recorded voice phrases and sends an entry to a conversation.
 * Items and labels are observed in onViewBound, and row clicks index into viewModel.items, so
 * adapter positions must match that list. playingPosition remembers the row whose playback was
 * last started, so that row can be redrawn with payload 0 when another starts or the fragment
 * pauses. Sending needs a non-zero techniqueId from the activity intent; it saves a message and
 * finishes the activity.
 */
package app.speech

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.bs.chat.R
import adapter.ItemClickListener
import adapter.ItemClickListener2
import mm.VoicePlayer
import app.binding.ListBaseBinding
import app.chat.MessageSender
import app.chat.RxBus
import app.chat3.AdapterBinder
import app.chat3.ConfirmClickListener
import app.chat3.ErrorConsumer2
import app.chat3.ErrorResetAction
import app.chat3.ItemInsertedConsumer
import app.chat3.ListItemRemover
import app.chat3.ListUpdateHandler
import app.http.bindLifecycle
import app.http.bindToViewModel
import app.http.ResponseParser
import app.http.Http
import app.http.RequestTask
import app.model.AudioFile
import app.model.MessageMedia
import app.navigation.getUserIdExtra
import app.ui2.BaseToolbarFragment
import app.util.Dimens
import com.blankj.utilcode.util.ScreenUtils
import app.viewmodel.SpeechTechniqueListVM
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class SpeechPhraseFragment : BaseToolbarFragment<ListBaseBinding>(), ItemClickListener2<MessageMedia>,
    ItemClickListener {
    companion object {
        const val DEFAULT_ID = 0
    }

    /**
     * Read lazily from the activity intent with 0L as default; when it is 0 both send paths return
     * without doing anything.
     */
    private val techniqueId by lazy {
        getUserIdExtra(requireActivity().intent, 0L)
    }
    val viewModel: SpeechTechniqueListVM by activityViewModels()
    /**
     * Built on first play with viewLifecycleOwner, which exists only while the view does, so it
     * must not be touched earlier.
     */
    private val voicePlayer by lazy {
        VoicePlayer(viewLifecycleOwner)
    }
    /**
     * NO_POSITION is -1, so the checks against it use >= 0.
     */
    internal var playingPosition = RecyclerView.NO_POSITION

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleRes(R.string.txt_voice_title)
        layoutId = R.layout.list_base_view
        // loadConfig runs once here and again on each tap of btn_switch.
        viewModel.loadConfig()
        addClickableIds(R.id.btn_switch)
    }

    override fun onViewBound(binding2: ListBaseBinding, savedInstanceState: Bundle?) {
        // The list is limited to the screen width minus 360dp
        binding2.recyclerView.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // If the screen is 2400px wide and 360dp is 1080px, the list may be at most 1320px
            // wide.
            val actionWidth = ScreenUtils.getScreenWidth() - Dimens.dp(360f)
            matchConstraintMaxWidth = actionWidth
        }
        viewModel.items.observe(viewLifecycleOwner, ListUpdateHandler(binding2, this))
        viewModel.labelList.observe(viewLifecycleOwner, AdapterBinder(binding2, this))
        // The phrases are loaded again each time the list is shown (after a phrase was added, say).
        viewModel.refresh()
        RxBus.observe(AudioFile::class.java)
            .bindLifecycle(viewLifecycleOwner)
            .subscribe { audio ->
                // A recorded voice phrase is uploaded as a technique (fileType 2); the returned
                // item goes in after the first row, which stays the menu entry.
                val request = Http.postForm("/api/v1/SpeechTechnique/Add")
                request.add("type", 0)
                request.add("fileType", 2)
                request.add("duration", audio.sec)
                request.addFile("file", audio.file)
                request.setMultiForm()
                bindToViewModel(RequestTask(request, ResponseParser.of(MessageMedia::class.java)), viewModel)
                    .subscribe(ItemInsertedConsumer(binding2, this), ErrorConsumer2)
            }
    }

    override fun onPause() {
        super.onPause()
        // Redraws the playing row with payload 0 and clears playingPosition, so no row stays
        // marked after the fragment resumes.
        if (playingPosition >= 0) {
            getBinding().recyclerView.adapter?.notifyItemChanged(playingPosition, 0)
        }
        playingPosition = RecyclerView.NO_POSITION
    }

    override fun onBindingClick(binding2: ListBaseBinding, view: View) {
        if (view.id == R.id.btn_switch) {
            viewModel.loadConfig()
        }
    }

    fun returnContent(content: String) {
        if (techniqueId == 0L) {
            return
        }
        MessageSender.saveConversation(MessageSender.createTextMessage(techniqueId, content))
        activity?.finish()
    }

    /**
     * Formats the count into emptyText through the voice_replay_count string.
     */
    fun showCount(binding2: ListBaseBinding, count: Int) {
        binding2.emptyText.text = getString(R.string.voice_replay_count, count)
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun onItemClick(position: Int, view: View) {
        // Returns quietly when the list is not loaded yet or the position lies outside it.
        val items: MutableList<MessageMedia> = viewModel.items.value ?: return
        val data = items.getOrNull(position) ?: return
        when (view.id) {
            R.id.delete -> {
                val request = Http.get("/api/v1/SpeechTechnique/delete")
                request.add("id", data.id)
                // The delete response is parsed as a String; ListItemRemover gets the live list
                // and the position to drop.
                bindToViewModel(RequestTask(request, ResponseParser<String>(typeOf<String>().javaType)), viewModel)
                    .subscribe(ListItemRemover<Any>(items, position, this), ErrorConsumer2)
            }
            R.id.iv_play -> {
                val audioUrl = data.content
                val list = getBinding().recyclerView
                val adapter = list.adapter
                // Payload 0 is the one onPause uses to clear a row, and payload 1 goes to the
                // tapped row; ErrorResetAction gets the adapter and position for a failed play.
                if (playingPosition >= 0) {
                    adapter?.notifyItemChanged(playingPosition, 0)
                }
                adapter?.notifyItemChanged(position, 1)
                voicePlayer.play(audioUrl, ErrorResetAction(adapter, position, this))
                playingPosition = position
            }
        }
    }

    override fun onItemClick(parent: ViewGroup, view: View, item: MessageMedia, position: Int) {
        // Row 0 is a menu entry, not a phrase: it opens a dialog of frequent_phrases_menu whose
        // choice goes to ConfirmClickListener.
        if (position == 0) {
            val items = resources.getStringArray(R.array.frequent_phrases_menu)
            val builder = AlertDialog.Builder(requireContext())
            builder.setItems(items, ConfirmClickListener(this))
            builder.show()
            return
        }
        // fileType 0 entries carry text and are sent as a text message; fileType 2 entries are
        // sent with their duration and content via createImageMessage; any other type does
        // nothing.
        if (item.fileType == 0) {
            returnContent(item.content)
        } else if (item.fileType == 2) {
            if (techniqueId == 0L) {
                return
            }
            MessageSender.saveConversation(
                MessageSender.createImageMessage(
                    item.duration,
                    techniqueId,
                    item.content
                )
            )
            activity?.finish()
        }
    }
}
