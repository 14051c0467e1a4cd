/*
 * Describes a selectable label. Equality and hash use only labelName, so options with different
 * ids but the same labelName count as duplicates in sets and maps.
 */
package app.model

/**
 * 标签选项
 */
class LabelOption( val id: Int,  val type: Int,  val title: String,
                        val secondType: Int,  val secondTitle: String,
                        val optionalNum: Int,  val labelName: String) {

    override fun equals(other: Any?): Boolean = labelName == (other as? LabelOption)?.labelName

    override fun hashCode(): Int = labelName.hashCode()

    override fun toString(): String = labelName
}
