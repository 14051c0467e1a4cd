/*
 * Writes an Int result into menuItem3 as text; null shows "null".
 */
package app.chat3

import app.binding.ContentMainBinding

class IntegerTextBinder(private val binding: ContentMainBinding) : (Any?) -> Unit {
    
    override fun invoke(result: Any?) {
        result as Int?
        binding.menuItem3.text = result.toString()
    }
    
}
