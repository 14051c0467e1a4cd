/*
 * Handles two profile-edit pickers, both saving through the fragment's profile view model. A
 * picked date becomes a year-month-day birthday string, and a picked Tag's options are saved as
 * the user's labels.
 */
package app.chat3

import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener
import app.speech.ProfileEditFragment
import app.model.Tag

class DatePickerListener(private val fragment: ProfileEditFragment) : OnDatePickedListener, OnOptionPickedListener {

    override fun onDatePicked(year: Int, month: Int, dayOfMonth: Int) {
        val sb = StringBuilder()
        sb.append(year)
        sb.append("-")
        // Month and day are padded to two digits: year 2001, month 3, day 5 becomes 2001-03-05,
        // while month 11, day 20 gives 2001-11-20.
        if (month < 10) {
            sb.append("0")
        }
        sb.append(month)
        sb.append("-")
        if (dayOfMonth < 10) {
            sb.append("0")
        }
        sb.append(dayOfMonth)
        fragment.profileViewModel.editUserInfo(birthday = sb.toString())

    }

    override fun onOptionPicked(position: Int, option: Any?) {
        // Throws if option is null or not a Tag.
        option as Tag
        fragment.profileViewModel.editUserInfo(labels = option.options)
    }
}
