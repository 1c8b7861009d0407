/*
 * Stand-in for the byte string that bytes/SegmentedByteString (a library copy the app never calls)
 * extends: one byte array, with only the members that class uses or overrides.
 */
package bytes

import java.security.MessageDigest

open class ByteString(private val bytes: ByteArray) {

    private var cachedHash = 0

    open val size: Int
        get() = bytes.size

    fun size(): Int = size

    fun data(): ByteArray = bytes

    open fun getByte(pos: Int): Byte = bytes[pos]

    open fun utf8(): String = String(bytes, Charsets.UTF_8)

    open fun toByteArray(): ByteArray = bytes.copyOf()

    open fun hex(): String = bytes.joinToString("") { "%02x".format(it) }

    open fun toAsciiLowercase(): ByteString =
        ByteString(ByteArray(bytes.size) { i -> bytes[i].let { if (it in 65..90) (it + 32).toByte() else it } })

    open fun digest(algorithm: String): ByteString = ByteString(MessageDigest.getInstance(algorithm).digest(bytes))

    open fun rangeEquals(offset: Int, other: ByteString, otherOffset: Int, byteCount: Int): Boolean =
        other.rangeEqualsBytes(otherOffset, bytes, offset, byteCount)

    open fun rangeEqualsBytes(offset: Int, other: ByteArray, otherOffset: Int, byteCount: Int): Boolean =
        offset >= 0 && offset <= bytes.size - byteCount &&
            otherOffset >= 0 && otherOffset <= other.size - byteCount &&
            Util.arrayRangeEquals(bytes, offset, other, otherOffset, byteCount)

    /**
     * Appends a copy of the range to the buffer as one segment.
     */
    open fun write(buffer: Buffer, offset: Int, byteCount: Int) {
        val segment = Segment(bytes.copyOfRange(offset, offset + byteCount), 0, byteCount, false, true)
        val head = buffer.head
        if (head == null) {
            segment.prev = segment
            segment.next = segment
            buffer.head = segment
        } else {
            head.prev!!.push(segment)
        }
        buffer.setSize(buffer.size() + byteCount)
    }

    fun cachedHashCode(): Int = cachedHash

    fun setCachedHashCode(hash: Int) {
        cachedHash = hash
    }

    override fun equals(other: Any?): Boolean =
        other === this || other is ByteString && other.size() == size() && other.rangeEqualsBytes(0, bytes, 0, size())

    override fun hashCode(): Int {
        if (cachedHash == 0) cachedHash = bytes.contentHashCode()
        return cachedHash
    }

    /**
     * Always hex here; Okio prints "[size=0]" for an empty string and text for readable UTF-8.
     */
    override fun toString(): String = "[hex=${hex()}]"

    companion object {
        @JvmField
        val EMPTY = ByteString(ByteArray(0))
    }
}
