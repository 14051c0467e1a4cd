/*
 * Describes an add or delete event; the private constructor forces creation through add() or
 * delete(), and add() leaves dynamicId at 0.
 */
package app.model

class DynamicEvent private constructor(
    val action: Int,
    val dynamicId: Int = 0
) {

    companion object {
        const val ADD = 1
        const val DELETE = 2

        fun add(): DynamicEvent {
            return DynamicEvent(action = ADD)
        }

        fun delete(dynamicId: Int): DynamicEvent {
            return DynamicEvent(action = DELETE, dynamicId = dynamicId)
        }
    }

    override fun toString(): String {
        return "DynamicEvent(action=$action, dynamicId=$dynamicId)"
    }
}
