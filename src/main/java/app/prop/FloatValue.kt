package app.prop

/**
 * A float value read through [h] and written through [l], kept wherever the subclass keeps it
 * (its one subclass here is [FloatPropertyAdapter]).
 */
abstract class FloatValue {
    abstract fun h(): Float

    abstract fun l(v: Float)
}
