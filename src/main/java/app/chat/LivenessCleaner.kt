package app.chat

import app.audio.Helper

/** Leaving the liveness check: its spoken hint stops. */
object LivenessCleaner {
    fun clear() = Helper.stop()
}
