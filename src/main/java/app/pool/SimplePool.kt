package app.pool

class SimplePool<T>(maxPoolSize: Int) {

    // Pool of the objects.
    private val pool: Array<Any?>

    // Current size of the pool.
    private var poolSize = 0

    init {
        // Zero or negative sizes are rejected; the array holds maxPoolSize slots.
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
        pool = arrayOfNulls<Any>(maxPoolSize)
    }
}
