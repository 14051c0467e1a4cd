/*
 * Attachment data for a chat message; flag is a bitmask of states, and realType derives a type
 * code from whichever fields are set.
 */
package app.model

data class ChatAttachment(
	var url: String? = null,
	var thumbUrl: String? = null,
	var fileSize: Long = 0L,
	val width: Int = 0,
	val height: Int = 0,
	val sec: Int = 0,//媒体时长
	var voiceStatus: Int = 0,//语音的播放状态
	val giftId: Int = 0,//礼物
	val giftNum: Int = 0,//礼物数量
	val gralCash: Double = 0.0,
	val intimacy: Double = 0.0,
	var flag: Int = 0,
	val momentId: Int = 0,
	val accostType: Int = -1,
	val expire: Int = 0,
	var uptimeMillis: Long = 0L,
	val android: String = ""
) {
	@com.google.gson.annotations.SerializedName("localId")
	val failLocalId: Long = 0L
	
	/**
	 * Infix and binds tighter than !=, so this tests (flag and mask) != 0.
	 */
	private fun isSet(mask: Int) = flag and mask != 0
	
	private fun set(mask: Int) {
		flag = flag or mask
	}
	
	private fun unSet(mask: Int) {
		flag = flag and mask.inv()
	}
	
	/**
	 * Uses thumbUrl unless it is null or blank, otherwise falls back to url.
	 */
	val link: String? get() = thumbUrl.takeIf { !it.isNullOrBlank() } ?: url
	
	/**
	 * Cases are checked in order, so a gift wins over a duration: giftId 5 with sec 10 gives 9,
	 * not 3.
	 */
	val realType: Int
		get() = when {
			giftId > 0 -> 9
			sec > 0 -> 3
			!link.isNullOrEmpty() -> 1
			else -> 0
		}
	val isLingHun: Boolean get() = isSet(262144)
	val isRead: Boolean get() = isSet(1)
	val isMissedCall: Boolean get() = isSet(65536)
	val isVoiceCall: Boolean get() = isSet(131072)
	fun markRead() {
		set(1)
	}
	
	fun markWantGiftSuccess() {
		set(2)
	}
	
	fun wantGiftSuccess() = isSet(2)
}
