/*
 * Groups an optional own price with a tier list.
 */
package app.model

/**
 * 价格配置实体类
 */
class PriceSettings constructor(
    /**
     * 当前用户的音视频价格配置
     */
    val myPrice: PriceConfig?,
    /**
     * 音视频价格配置列表
     */
    val config: List<PriceTier>
) {
    /**
     * Being inner, each tier keeps a reference to its PriceSettings.
     */
    inner class PriceTier constructor(
        val id: Int,
        val type: Int,
        val price: Float,
        val charmLevel: Int
    )
}
