// Stand-in for Xiaomi MiPush (com.xiaomi.mipush.sdk, not served): a command's result as the push service reports it.
package com.xiaomi.mipush.sdk

import java.io.Serializable

/** The result of a MiPush command ("register" and so on): its arguments (the token first) and result code (0 ok). */
class MiPushCommandMessage(
    val command: String?,
    val commandArguments: List<String>?,
    val resultCode: Long
) : Serializable
