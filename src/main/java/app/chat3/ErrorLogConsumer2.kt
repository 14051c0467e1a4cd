package app.chat3

object ErrorLogConsumer2 : b9.b_2<Throwable> {
    /**
     * Every error goes to one handler, and this consumer adds nothing of its own.
     */
    override fun accept(t: Throwable) {
        androidx.lifecycle.m_2.U(t)
    }

}
