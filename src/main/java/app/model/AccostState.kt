/*
 * Holds a mutable accost count alongside a read-only list of user cards.
 */
package app.model

class AccostState constructor(
    var userAccostNum: Int,
    val list: List<UserCard>
)
