/*
 * Wraps a single integer tab id in an immutable holder.
 */
package app.model

class TabRef(val tabId: Int)
