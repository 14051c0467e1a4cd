package app.chat3

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A moment's post time as shown in its header: "刚刚" under a minute, "N分钟前" under an hour,
 * "N小时前" under a day, "N天前" under a week, then the date ("yyyy-MM-dd"). The server sends
 * "yyyy-MM-dd HH:mm:ss"; text in another form is shown as it is.
 */
fun formatMomentTime(date: String?): String {
    if (date.isNullOrBlank()) return ""
    val time = try {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(date)?.time
    } catch (e: java.text.ParseException) {
        null
    } ?: return date
    val seconds = (System.currentTimeMillis() - time) / 1000
    return when {
        seconds < 60 -> "刚刚"
        seconds < 3600 -> "${seconds / 60}分钟前"
        seconds < 86400 -> "${seconds / 3600}小时前"
        seconds < 7 * 86400 -> "${seconds / 86400}天前"
        else -> date.substringBefore(' ')
    }
}
