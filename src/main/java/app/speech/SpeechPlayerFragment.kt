/*
 * Lists recorded voice clips, plays the one that is tapped and deletes entries through the server.
 * The items LiveData in the view model feeds the adapter, and AudioFile events from RxBus are
 * handed to an ActionListener. playingPosition is the state shared by the row tap and onPause: it
 * holds the adapter row marked as playing, or -1 when no row is marked.
 */
package app.speech

import com.bs.chat.R

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import adapter.ItemClickListener
import adapter.ItemClickListener2
import app.binding.RecyclerListBinding
import adapters.ActionListener
import app.chat.LiveDataValueConsumer
import app.chat.RxBus
import app.chat.ui.LiveDataObserverCallback
import app.chat3.AdapterItemResetter
import app.chat3.ItemRemover
import app.chat3.ListAdapterUpdater
import app.chat3.ErrorConsumer2
import app.chat3.voiceGuideCoroutine
import app.http.bindLifecycle
import app.model.AudioFile
import app.model.FileInfo
import app.ui2.BaseToolbarFragment
import app.ui4.ToastUtil
import app.viewmodel.AccostVoiceVM
import app.http.life
import kotlinx.coroutines.launch
import mm.VoicePlayer
import app.http.RxHttp
import app.http.toObservableResponse

class SpeechPlayerFragment : BaseToolbarFragment<RecyclerListBinding>(), ItemClickListener2<Any?>, ItemClickListener {
    val viewModel: AccostVoiceVM by viewModels()
    private val voicePlayer by lazy { VoicePlayer(viewLifecycleOwner) }
    internal var playingPosition = -1

    override fun onBindingClick(binding: RecyclerListBinding, view: View) {
        when (view.id) {
            R.id.actionButton -> {
                // Adding is refused only when the list holds exactly 9 items; with a null list the
                // check is false and the voice guide starts.
                if (viewModel.items.value?.size == 9) {
                    ToastUtil.show(R.string.text_accost_max_size, false)
                } else {
                    lifecycleScope.launch { voiceGuideCoroutine() }
                }
            }
        }
    }

    override fun onViewBound(binding: RecyclerListBinding, savedInstanceState: Bundle?) {
        viewModel.items.observe(viewLifecycleOwner, LiveDataObserverCallback(4, ListAdapterUpdater(binding, this)))
        RxBus.observe(AudioFile::class.java)
            .bindLifecycle(viewLifecycleOwner)
            // ActionListener kind 1 uploads the recorded accost voice and appends the clip to the list.
            .subscribe(LiveDataValueConsumer<AudioFile>(ActionListener(1, this, binding)))
    }

    override fun onItemClick(position: Int, view: View) {
        // A missing list or an out-of-range position ends the delete silently. Otherwise the
        // entry's id is sent, ItemRemover gets the list and position on success, and failures go
        // to ErrorConsumer2.
        val list = viewModel.items.value ?: return
        val entry = list.getOrNull(position) ?: return
        RxHttp.get("/api/v1/SpeechTechnique/delete")
            .add("id", entry.id)
            .toObservableResponse<String>()
            .life(viewModel)
            .subscribe(ItemRemover(list, position, this), ErrorConsumer2)
    }

    override fun onItemClick(parent: ViewGroup, view: View, data: Any?, position: Int) {
        // Any payload that is not a FileInfo throws ClassCastException here. The content field of
        // the clip is the playback path.
        val item = data as FileInfo
        val path = item.content
        val adapter = getBinding().recyclerView.adapter
        // Payload 0 goes to the previously marked row and payload 1 to the tapped one, so the
        // adapter can rebind just those rows. For example, tapping row 3 while row 1 is marked
        // updates row 1 with 0 and then row 3 with 1.
        if (playingPosition >= 0 && adapter != null) {
            adapter.notifyItemChanged(playingPosition, 0)
        }
        if (adapter != null) {
            adapter.notifyItemChanged(position, 1)
        }
        // The lazy player is first built here, after the view exists, because it needs
        // viewLifecycleOwner.
        voicePlayer.play(path, AdapterItemResetter(adapter, position, this))
        playingPosition = position
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleRes(R.string.dlg_title_accost_list)
        layoutId = R.layout.fragment_speech_player
        addClickableIds(R.id.actionButton)
    }

    override fun onPause() {
        super.onPause()
        // Unmarks the playing row with payload 0, and then clears playingPosition so that a later
        // tap does not update a stale row.
        if (playingPosition >= 0) {
            val adapter = getBinding().recyclerView.adapter
            if (adapter != null) {
                adapter.notifyItemChanged(playingPosition, 0)
            }
        }
        playingPosition = -1
    }
}
