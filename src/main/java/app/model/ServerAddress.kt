/*
 * Pairs a server IP with its port, both kept as strings.
 */
package app.model

class ServerAddress(val ip: String, val port: String)
