package app.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Today's date as the once-a-day preference keys carry it (yyyy-MM-dd). */
fun currentDateString(): String = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
