/*
 * Holds a titled group of quick replies as a list.
 */
package app.model

class Section(
    val title: String,
    val list: List<QuickReply>
)
