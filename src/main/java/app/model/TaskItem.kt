package app.model

/**
 * One item of a task list
 */
class TaskItem constructor(
    val taskId: Int = 0,
    var status: Int = 0,
    val name: String? = null,
    val explain: String? = null,
    val cash: Int = 0,
    val icon: String? = null,
    val android: String? = null
)
