package app.model

/** A tab of the gift panel (`/api/v1/GiftTab/Query`); tab 9999 is the user's bag. */
data class GiftTab(val id: Int = 0, val name: String? = null)
