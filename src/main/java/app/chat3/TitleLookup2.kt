/*
 * Maps a numeric index to a title, e.g. 2.7 gives titles[2].
 */
package app.chat3

class TitleLookup2(private val fragment: TabbedPagerFragment) : (Any?) -> String {
    
    override fun invoke(data: Any?): String {
        val number = data as Number
        return fragment.titles[number.toInt()]
    }
    
}
