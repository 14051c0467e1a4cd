package app.chat

import app.model.TaskItem

/** The user's daily and beginner tasks, as the socket server last sent them (packets 1012-1014). */
object TaskManager {
    @JvmField
    val everyday: MutableList<TaskItem> = ArrayList()

    @JvmField
    val novice: MutableList<TaskItem> = ArrayList()

    /** Sets the status of task [taskId] in whichever list holds it. */
    @JvmStatic
    fun updateTask(taskId: Int, status: Int) {
        (everyday.asSequence() + novice.asSequence()).filter { it.taskId == taskId }.forEach {
            it.status = status
            // The task screen redraws on each changed task.
            RxBus.post(it)
        }
    }
}
