/*
 * Calls sendPacket with 6, 320009 and a 12-byte body: the user id as a long, then 0 for code -3 or
 * 1 for code -1. Other codes send nothing.
 */
package app.chat

import app.socket.SocketClient

class SendPacketHandler(private val userId: Long) : (Int) -> Unit {
    override fun invoke(interactionCode: Int) {
        when (interactionCode) {
            -3 -> {
                val cmd = 320009
                val byteBuffer = SocketClient.newByteBuffer(8 + 4).putLong(userId).putInt(0)
                SocketClient.sendPacket(6, cmd, byteBuffer)
            }
            -1 -> {
                val cmd = 320009
                val buffer = SocketClient.newByteBuffer(8 + 4).putLong(userId).putInt(1)
                SocketClient.sendPacket(6, cmd, buffer)
            }
        }
    }
}
