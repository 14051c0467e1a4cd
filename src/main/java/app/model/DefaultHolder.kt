package app.model

/**
 * 占位符对象
 */
object DefaultHolder
