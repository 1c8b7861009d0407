/*
 * Stand-in for a buffer segment as bytes/SegmentedByteString builds them: the bytes
 * data[pos until limit], linked into a circular list.
 */
package bytes

class Segment(
    val data: ByteArray,
    var pos: Int,
    var limit: Int,
    var shared: Boolean,
    var owner: Boolean
) {
    var next: Segment? = null

    var prev: Segment? = null

    /**
     * Links segment in right after this one and returns it.
     */
    fun push(segment: Segment): Segment {
        segment.prev = this
        segment.next = next
        next!!.prev = segment
        next = segment
        return segment
    }
}
