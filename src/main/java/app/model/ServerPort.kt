package app.model

/** One port of the app's socket server, from `/api/v1/AppConfig/QueryServerPort`. */
class ServerPort(val port: String)
