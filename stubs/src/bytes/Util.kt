/*
 * Stand-in for the two range helpers bytes/SegmentedByteString calls.
 */
package bytes

object Util {

    fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
        if (offset < 0 || byteCount < 0 || offset > size || size - offset < byteCount) {
            throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
        }
    }

    fun arrayRangeEquals(a: ByteArray, aOffset: Int, b: ByteArray, bOffset: Int, byteCount: Int): Boolean =
        (0 until byteCount).all { a[it + aOffset] == b[it + bOffset] }
}
