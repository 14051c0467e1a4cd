/*
 * Ticks of the ping timer send a packet with code 1006, but only while SocketClient holds a
 * socket.
 */
package app.socket

internal object SocketPingConsumer : io.reactivex.rxjava3.functions.Consumer<Long> {

    override fun accept(value: Long) {
        val number = value as Number
        val long = number.toLong()
        if (SocketClient.webSocket != null) {
            SocketClient.sendPacket(0, 1006, null)
        }
    }

}
