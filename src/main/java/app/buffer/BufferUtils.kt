package app.buffer

import ic.d_2
import ic.r_2
import ic.v_2
import java.io.EOFException

/**
 * Lowercase hex digits indexed by nibble value, e.g. index 10 gives 'a'.
 */
val HEX_DIGITS: ByteArray =
  "0123456789abcdef".toByteArray(Charsets.UTF_8)

/**
 * Reads the [byteCount] bytes before a line break as a string, then skips
 * the "\n" or "\r\n" line break.
 */
@Throws(EOFException::class)
fun d_2.readUtf8Line(byteCount: Long): String {
  // A preceding '\r' makes the line break two bytes long, so one fewer byte is read and two are
  // skipped.
  return if (byteCount > 0L && A(byteCount - 1L) == '\r'.toByte()) {
    // Read everything until '\r\n', then skip the '\r\n'.
    k(byteCount - 1L).also { skip(2L) }
  } else {
    // Read everything until '\n', then skip the '\n'.
    k(byteCount).also { skip(1L) }
  }
}

fun d_2.select(options: r_2, reportTruncation: Boolean): Int {
  // With nothing buffered, -2 reports that input ran out rather than that nothing matched.
  val head: v_2 = a ?: return if(reportTruncation) -2 else -1
  val segmentData = head.a
  var pos = head.b
  var limit = head.c

  var triePos = 0
  var result = -1
  var current: v_2? = head
  var currentPos = pos
  var currentSegmentData = segmentData
  var currentLimit = limit

  outer@ while(true){
    // Each node starts with two values: a negated scan length or a list size, then the result for
    // reaching this node, or -1.
    val trieOrdinal = options.b[triePos++].toInt()
    val scanOrNextNodeOrdinal = options.b[triePos++].toInt()

    if (scanOrNextNodeOrdinal != -1) {
      result = scanOrNextNodeOrdinal
    }
    // The result is recorded first, so a shorter match reached earlier is still returned once
    // input runs out.
    if (current == null) break@outer

    var nextNodeOrdinal = 0
    val iterator: Int
    // A negative count marks a scan, e.g. -3 means the next 3 bytes must match exactly.
    if (trieOrdinal < 0) {
      // The options trie is a scan of bytes with an optional result.
      var scanByteCount = -trieOrdinal
      val trieLimit = triePos + scanByteCount

      while(true){
        val byte = currentSegmentData[currentPos++].toInt() and 0xff
        if (byte != options.b[triePos++].toInt()) {
          return result
        }

        val scanComplete = (triePos == trieLimit)

        // Move on to the next segment once this one is used up.
        if (currentPos == currentLimit) {
          current = current!!.f
          current!!
          currentPos = current.b
          currentLimit = current.c
          currentSegmentData = current.a
          if (current === head) {
            // Exhausted before the scan completed.
            if (!scanComplete) break@outer
            current = null // No more segments! Notify caller that we are exhausted.
          }
        }

        if (scanComplete) {
          nextNodeOrdinal = options.b[triePos].toInt()
          break
        }
      }
    }else{
      // The options trie is a list of bytes. Pick one and continue with its associated node.
      val byte = currentSegmentData[currentPos++].toInt() and 0xff
      // List nodes hold their bytes first, then as many next-node entries, so byte i's entry sits
      // trieOrdinal slots later.
      iterator = triePos + trieOrdinal
      while (true) {
        // No byte in the list matched.
        if (triePos == iterator) return result
        if (byte == options.b[triePos].toInt()) {
          nextNodeOrdinal = options.b[triePos + trieOrdinal].toInt()

          // Move on to the next segment once this one is used up.
          if (currentPos == currentLimit) {
            current = current!!.f
            current!!
            currentPos = current.b
            currentLimit = current.c
            currentSegmentData = current.a
            if (current === head) {
              current = null // No more segments! Notify caller that we are exhausted.
            }
          }

          break
        }
        triePos++
      }
    }

    // Non-negative entries are final results; negative ones are the negated position of the next
    // node.
    if(nextNodeOrdinal>=0){
      return nextNodeOrdinal
    }

    triePos = -nextNodeOrdinal
  }

  // Reached only when input ran out inside the trie.
  return if(reportTruncation) {
    -2
  } else result
}
