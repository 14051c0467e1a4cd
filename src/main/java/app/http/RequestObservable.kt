package app.http

/** A request as an Observable, under the name the real-person upload uses. */
typealias RequestObservable<T> = RequestTask<T>

/** The envelope parser, under the name the real-person upload uses (TypeParser.forType). */
typealias TypeParser<T> = ResponseParser<T>
