/*
 * Mutable holder for one bag item's fields; every property is a var with a default, so instances
 * are filled in after construction.
 */
package app.model

class BagGoods {
    var nickName: String? = null //昵称
    var expiryDay: Int = 0 //时长
    var goodsImg: String? = null //道具图片
    var shortIdx: Int = 0 //靓号
    /**
     * Booleans here, unlike BagItemResult, which reads isUse and isSend as ints.
     */
    var isUse: Boolean = false //使用状态
    var id: Int = 0
    var sourceId: Int = 0 //来源ID
    var isSend: Boolean = false //发送状态
    var goodsContent: String? = null
    var goodsId: Int = 0 //道具ID
    var configId: Int = 0
    var goodsName: String? = null //道具名称
    var bagState: Int = 0
    var goodsNum: Int = 0 //道具数量
    var pos: Int = 0
    var goodsType: Int = 0
    var giftType: Int = 0 //礼物类型
    var giftNum: String = ""
    var addDate: String? = null //获取时间
    var channel: String? = null //渠道
    var useDate: String? = null
    var duration: Int = 0
    var userIdx: Int = 0 //账号
}
