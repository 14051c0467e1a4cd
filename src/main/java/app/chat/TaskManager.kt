package app.chat

import app.model.TaskItem

/**
 * The user's daily and beginner tasks, as the socket server last sent them (packets 1012-1014): the
 * callers' name for [TaskStatusUpdater], which keeps both lists (beginner tasks have ids below 200).
 */
object TaskManager {
    @JvmField
    val everyday: MutableList<TaskItem> = TaskStatusUpdater.downloadTasks

    @JvmField
    val novice: MutableList<TaskItem> = TaskStatusUpdater.uploadTasks

    /** Sets the status of task [taskId] in the list its id belongs to. */
    @JvmStatic
    fun updateTask(taskId: Int, status: Int) = TaskStatusUpdater.updateTaskStatus(taskId, status)
}
