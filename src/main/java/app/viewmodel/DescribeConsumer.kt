/*
 * Copies the map entries "describe1" and "describe2" into the same-named SettingVM fields; a
 * missing key yields null.
 */
package app.viewmodel

class DescribeConsumer<T : Any>(private val owner: SettingVM) : io.reactivex.rxjava3.functions.Consumer<T> {

    override fun accept(o: T) {
        val map = o as Map<*, *>
        val describe1 = map["describe1"] as String?
        owner.describe1 = describe1
        owner.describe2 = map["describe2"] as String?
    }
}
