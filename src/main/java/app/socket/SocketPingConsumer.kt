package app.socket

internal object SocketPingConsumer : b9.b_2<Any> {

    /**
     * Each tick sends code 1006, but only while webSocket is set.
     */
    override fun accept(value: Any) {
        val number = value as Number
        val long = number.toLong()
        if (webSocket != null) {
            sendPacket(0, 1006, null)
        }
    }

}
