/*
 * Holds an option's id, type and text; toString returns only the text.
 */
package app.model

class OptionItem(val id: Int, val type: Int, val options: String) {

    override fun toString() = options
}
