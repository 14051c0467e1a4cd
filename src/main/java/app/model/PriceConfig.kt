/*
 * Holds three float prices: video, voice and IM.
 */
package app.model

class PriceConfig constructor(
    val videoPrice: Float,
    val voicePrice: Float,
    val imPrice: Float
)
