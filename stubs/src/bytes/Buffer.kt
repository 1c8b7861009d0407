/*
 * Stand-in for the buffer bytes/SegmentedByteString writes into: a circular list of segments and
 * its byte count.
 */
package bytes

class Buffer {

    var head: Segment? = null

    private var size = 0L

    fun size(): Long = size

    fun setSize(size: Long) {
        this.size = size
    }
}
