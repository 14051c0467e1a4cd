/*
 * Holds a minimum and a maximum age as two integer values.
 */
package app.model

class AgeRange(
    val minAge: Int,
    val maxAge: Int
)
