/*
 * Declares an empty singleton object with no fields or methods.
 */
package app.model

object DefaultHolder2
