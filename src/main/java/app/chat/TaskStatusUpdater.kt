/*
 * Finds a task by id and sets its status, then posts it on RxBus. Ids below 200 are looked up in
 * uploadTasks (150) and the rest in downloadTasks (200). An unknown id posts nothing.
 */
package app.chat

import app.model.TaskItem

object TaskStatusUpdater {
    val downloadTasks = ArrayList<TaskItem>()
    val uploadTasks = ArrayList<TaskItem>()

    fun updateTaskStatus(taskId: Int, status: Int) {
        val list = when {
            taskId < 200 -> uploadTasks
            else -> downloadTasks
        }
        val task = list.firstOrNull { it.taskId == taskId }
        if (task != null) {
            task.status = status
            RxBus.post(task)
        }
    }
}
