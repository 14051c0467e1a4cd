/*
 * Stores the given conversations in the local database through one vararg insert on the
 * conversation DAO.
 */
package app.chat3

import app.chat2.DatabaseHelper
import app.model.ChatConversation

suspend fun sendFiles(files: MutableList<ChatConversation>) {
    val db = DatabaseHelper.getConversationDao()
    db.insert(*files.toTypedArray())
}
