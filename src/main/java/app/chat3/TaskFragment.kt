package app.chat3

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.ItemClickListener
import adapters.ButtonItemAdapter
import app.chat.RxBus
import app.chat.TaskManager
import app.http.lifeOnMain
import app.model.TaskItem
import app.socket.SocketClient
import app.ui2.BindingFragment
import app.ui4.IntentRouter
import com.bs.chat.R

/**
 * The daily and beginner tasks (FeedbackActivity, Me tab): the lists the socket server sent last
 * (TaskManager, packet 1012), beginner tasks first, one ButtonItemAdapter row each. The row's
 * button opens the task's page (its "android" jump config, through IntentRouter) while the task is
 * open (status 2), or claims the reward when it is done but not yet claimed (status 1: packet 1014
 * with the task id; the server answers 1014 with the new status). Status changes (TaskItem events)
 * redraw the list.
 */
class TaskFragment : BindingFragment<ViewDataBinding>(), ItemClickListener {

    private val tasks = ArrayList<Any?>()
    private var list: RecyclerView? = null

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.task_fragment
    }

    override fun onViewBound(binding: ViewDataBinding, savedInstanceState: android.os.Bundle?) {
        val recyclerView = RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
        }
        (binding.root as ViewGroup).addView(
            recyclerView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        list = recyclerView
        tasks.clear()
        tasks.addAll(TaskManager.novice)
        tasks.addAll(TaskManager.everyday)
        recyclerView.adapter = ButtonItemAdapter(tasks).apply { childClickListener = this@TaskFragment }
        RxBus.observe(TaskItem::class.java).lifeOnMain(viewLifecycleOwner).subscribe {
            list?.adapter?.notifyDataSetChanged()
        }
    }

    override fun onItemClick(position: Int, view: View) {
        val task = tasks.getOrNull(position) as? TaskItem ?: return
        when (task.status) {
            2 -> IntentRouter.resolveIntent(requireContext(), task.android)?.let { startActivity(it) }
            1 -> SocketClient.sendPacket(0, 1014, SocketClient.newByteBuffer(4).putInt(task.taskId))
        }
    }

    companion object {
        /** Read by the R8 lambda groups of this screen. */
        const val constantValue = 0
    }
}
