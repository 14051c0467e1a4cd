/*
 * Mutable translation and scale values, starting at identity with dirty unset.
 */
package app.pool

class Transform {

    internal var translateX = 0f

    internal var translateY = 0f

    internal var scaleX = 1f

    internal var scaleY = 1f

    internal var dirty = false
}
