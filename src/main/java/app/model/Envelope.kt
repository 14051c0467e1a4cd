package app.model

import app.http.HttpConfig

/**
 * The server's answer envelope `{"code": 0, "msg": "...", "data": ...}` with its data read as [T].
 */
class Envelope<T>(val code: Int, val msg: String?, val data: T?) {
    /** The code is the one the server gives for success. */
    fun isSuccess(): Boolean = code == HttpConfig.instance.successCode
}
