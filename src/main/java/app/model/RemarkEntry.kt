/*
 * Links a target user id to a remark name string.
 */
package app.model

class RemarkEntry(val touidx: Long, val remarksName: String)
