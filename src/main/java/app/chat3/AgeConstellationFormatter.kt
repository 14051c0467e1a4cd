/*
 * Fills the profile editor's age and constellation text from a birthday string. A null or empty
 * value shows a placeholder string; otherwise the age is the current year minus the part before
 * the first dash, shown together with the constellation name.
 */
package app.chat3

import app.binding.BannerBinding3
import app.speech.ProfileEditFragment
import com.blankj.utilcode.util.Utils
import java.util.Calendar

internal class AgeConstellationFormatter(private val fragment: ProfileEditFragment) : (String?) -> Unit {
    override fun invoke(s: String?) {
        if (s.isNullOrEmpty()) {
            (fragment.getBinding() as BannerBinding3).ageConstellationText.text =
                fragment.getString(2131952350)
        } else {
            // Only the years are compared, so a year of 1995 gives currentYear minus 1995 whether
            // or not this year's birthday has passed.
            val year = s.split("-")[0].toInt()
            val now = Calendar.getInstance()
            (fragment.getBinding() as BannerBinding3).ageConstellationText.text = fragment.getString(
                2131952779, now.get(Calendar.YEAR) - year,
                getConstellation(s)
            )
        }
    }

    // Picks the constellation name for a "year-month-day" date; null when month or day is missing
    private fun getConstellation(birthday: String): String? {
        val parts = birthday.split("-")
        if (parts.size < 3) return null
        val month = parts[1].toInt()
        val day = parts[2].toInt()
        val startDays = arrayOf(20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22)
        val names = Utils.getApp().resources.getStringArray(2130903041)
        val index = month - 1
        // For example, month 3, day 10 falls before startDays[2] = 21, which gives names[2], while
        // day 25 gives names[3].
        return if (day < startDays[index]) names[index] else names[month]
    }
}
