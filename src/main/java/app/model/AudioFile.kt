package app.model

import java.io.File

/**
 * @property sec 音频时长，精度：秒
 */
class AudioFile(val file: File, val sec: Int)
