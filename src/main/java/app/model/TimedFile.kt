/*
 * Pairs a file with a Long sec value, whereas AudioFile uses Int.
 */
package app.model

import java.io.File

class TimedFile(val sec: Long, val file: File)
