/*
 * Extends StorageProvider, so implementers supply a reader and a storage.
 */
package app.provider

import app.reader.Reader

interface ReaderProvider : StorageProvider {

    val reader: Reader<*>

}
