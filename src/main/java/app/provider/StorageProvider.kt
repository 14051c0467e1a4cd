/*
 * Declares one read-only storage property for implementers to expose.
 */
package app.provider

import app.storage.Storage

interface StorageProvider {

    val storage: Storage

}
