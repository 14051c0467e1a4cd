package app.chat3

import androidx.fragment.app.Fragment
import java.util.Calendar

/** Display text derived from a profile's birthday ("yyyy-MM-dd"). */
object BirthdayText {
    /**
     * The age in whole years on today's date, as text ("25岁"). A birthday whose year cannot be read
     * gives an empty string.
     */
    @JvmStatic
    fun age(fragment: Fragment, birthday: String): CharSequence {
        val parts = birthday.split("-").mapNotNull { it.trim().toIntOrNull() }
        val year = parts.getOrNull(0) ?: return ""
        val month = parts.getOrNull(1) ?: 1
        val day = parts.getOrNull(2) ?: 1
        val today = Calendar.getInstance()
        var age = today.get(Calendar.YEAR) - year
        val beforeBirthday = today.get(Calendar.MONTH) + 1 < month ||
            (today.get(Calendar.MONTH) + 1 == month && today.get(Calendar.DAY_OF_MONTH) < day)
        if (beforeBirthday) age--
        return "${maxOf(age, 0)}岁"
    }
}
