/*
 * Describes one gift by id, price, count, name and icon.
 */
package app.model

class Gift(
    val giftid: Int,
    val price: Int,
    val giftNums: Int,
    val name: String,
    val icon: String
)
