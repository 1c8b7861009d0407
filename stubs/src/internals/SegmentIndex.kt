/*
 * Stand-in for the segment lookup bytes/SegmentedByteString calls.
 */
package internals

import bytes.SegmentedByteString

internal object SegmentIndex {

    /**
     * The index of the segment that holds byte pos: the first whose end offset lies past pos, or
     * the segment count when pos is at or past the end.
     */
    fun segment(byteString: SegmentedByteString, pos: Int): Int {
        val count = byteString.segments.size
        return (0 until count).firstOrNull { byteString.directory[it] > pos } ?: count
    }
}
