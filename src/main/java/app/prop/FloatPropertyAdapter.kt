/*
 * Adapts two lambdas to the float base type: h reads through valueProvider, and l writes through
 * valueConsumer.
 */
package app.prop

import app.prop.FloatValue as k0_2

class FloatPropertyAdapter(
    val valueProvider: () -> Float,
    val valueConsumer: (Float) -> Unit
) : k0_2() {
    override  fun h(): Float {
        return valueProvider.invoke()
    }

    override  fun l(v: Float) {
        valueConsumer.invoke(v)
    }
}
