package app.model

/**
 * A WeChat reply (pay or mini-program login) posted on the RxBus by the wxapi activities:
 * [isSuccess] on success, otherwise [msg] says why.
 */
class WxResultEvent {
    var isSuccess = false
    var msg: String? = null
}
