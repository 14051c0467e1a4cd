/*
 * Holds a single immutable agree flag as a plain value object.
 */
package app.model

class Agreement(val agree: Boolean)
