/*
 * Pairs a username with a password as two immutable strings.
 */
package app.model

class Credentials(val username: String, val password: String)
