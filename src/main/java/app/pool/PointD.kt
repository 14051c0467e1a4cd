/*
 * Immutable pair of double-precision x and y coordinates, read-only after construction.
 */
package app.pool

class PointD(val x: Double, val y: Double)
