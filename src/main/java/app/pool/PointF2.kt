/*
 * Immutable pair of single-precision x and y coordinates, read-only after construction.
 */
package app.pool

class PointF2(val x: Float, val y: Float)
