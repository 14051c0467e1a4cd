package app.model

/**
 * One tab of a tabbed list: [name] is its title, [id] what its page asks for.
 */
class TabItem(val id: Int, val name: String)
