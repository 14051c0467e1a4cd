/*
 * Declares a stateless singleton object with no members.
 */
package app.model

object Placeholder
