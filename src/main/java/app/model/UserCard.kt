/*
 * User summary whose identity is its useridx alone: equals and hashCode both read only that field,
 * so cards with equal IDs collapse in sets and maps even when other fields differ. Most properties
 * are vals or have private setters, so outside code can only change listBanner, isBanner and
 * isAccost.
 */
package app.model

class UserCard constructor() {
    var useridx: Long = 0
        private set
    /**
     * 名称
     */
    val myname = ""
    /**
     * 头像
     */
    val smallpic : String= ""

    /**
     * 年龄
     */
    var age = 0
        private set
    var stamina = 0
        private set
    /**
     * 生日
     */
    val birthday = ""
    /**
     * 性别
     */
    var gender = 0
        private set
    /**
     * 个性签名
     */
    val signature = ""


    var vipLevel = 0
        private set

    var realPerson = 0
        private set

    var realName = 0
        private set

    var height = 0
        private set

    var intimate = 0.0
        private set

    var longitude = 0f
        private set

    var latitude = 0f
        private set

    var professional: String? = null
        private set

    var city: String? = null
        private set

    var album1: String? = null
        private set
    var album2: String? = null
        private set
    var album3: String? = null
        private set
    var listBanner: List<Banner2>? = null

    var isBanner: Boolean = false

    var onlineStatus = 0
        private set

    /**
     * 是否可搭讪
     */
    var isAccost = 0


    val isBoy: Boolean
        get() = gender == 1

    val isOnline: Boolean
        get() = onlineStatus == 1

    override fun equals(other: Any?): Boolean {
        return other === this || (other is UserCard && other.useridx == useridx)
    }

    /**
     * Folds the 64-bit ID into an Int by XORing its halves; for useridx 0x100000001 the halves 1
     * and 1 cancel, giving 0.
     */
    override fun hashCode(): Int {
        return (useridx xor (useridx ushr 32)).toInt()
    }
}
