/*
 * Presents the bytes of several arrays as one read-only byte string without joining them. The
 * directory has two halves of segments.size entries each: first the running end offset of each
 * segment in the logical string, then the start index inside each backing array. For example,
 * arrays read from index 5 for 3 bytes and from index 0 for 4 bytes give directory [3, 7, 5, 0]
 * and size 7. Comparison, writing, hashing and digesting walk the segments in order. The text,
 * lowercase and hex forms first copy everything into one flat ByteString.
 */
package bytes

import internals.SegmentIndex
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/** A byte string that is composed as a view over a range of one or more internal byte arrays.  */
internal class SegmentedByteString : ByteString {
    /**
     * Backing arrays in logical order; marked transient, so Java serialization skips them.
     */
    @Transient
    val segments: Array<ByteArray>

    /**
     * Lookups reach up to directory[2 * segments.size - 1], so the table needs twice as many
     * entries as there are segments.
     */
    @Transient
    val directory: IntArray

    override fun getByte(pos: Int): Byte {
        // Rejects pos outside the string, using the total size, which is the last running end
        // offset.
        Util.checkOffsetAndCount(directory[segments.size - 1].toLong(), pos.toLong(), 1L)
        // With directory [3, 7, 5, 0], pos 4 lies in segment 1, whose logical start is 3 and array
        // start is 0, so the byte read is segments[1][1].
        val segment = SegmentIndex.segment(this, pos)
        val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
        val segmentPos = directory[segments.size + segment]

        return segments[segment][pos - segmentOffset + segmentPos]
    }

    /**
     * The superclass only gets the empty string's data; the content is read from segments and
     * directory by the overrides here.
     */
    constructor(segments: Array<ByteArray>, directory: IntArray) : super(ByteString.EMPTY.data()) {
        this.segments = segments
        this.directory = directory
    }

    /**
     * Text, lowercase, toString and hex forms all copy the whole content into a flat ByteString
     * first and delegate to it.
     */
    override fun utf8(): String = toByteString().utf8()

    override fun toByteArray(): ByteArray = toByteArrayInternal()

    /**
     * Walks from the segment that holds offset and compares each piece that lies inside one
     * segment against the matching range of other, through other's rangeEqualsBytes.
     */
    override fun rangeEquals(offset: Int, other: ByteString, otherOffset: Int, byteCount: Int): Boolean {
        var offset = offset
        var otherOffsetStep = otherOffset

        // An out-of-range request returns false rather than throwing.
        if (offset < 0 || offset > size() - byteCount) return false

        val limit = offset + byteCount
        var segmentIndex = SegmentIndex.segment(this, offset)
        while (offset < limit) {
            val segmentOffset = if (segmentIndex == 0) 0 else directory[segmentIndex - 1]
            val nextSegmentOffset = directory[segmentIndex]
            val segmentSize = nextSegmentOffset - segmentOffset
            val segmentPos = directory[segments.size + segmentIndex]

            // With directory [3, 7, 5, 0], offset 2 and byteCount 3, the first step compares 1
            // byte at array index 7 of segment 0, and the next compares 2 bytes from index 0 of
            // segment 1.
            val stepLimit = minOf(limit, segmentOffset + segmentSize)
            val stepSize = stepLimit - offset // Our segment range is [offset..stepLimit)=stepSize bytes
            val segmentOffsetToSkip = offset - segmentOffset
            val segmentPosToSkip = segmentPos + segmentOffsetToSkip // The segment start is always at pos!!

            if (!other.rangeEqualsBytes(otherOffsetStep, segments[segmentIndex], segmentPosToSkip, stepSize)) {
                return false
            }

            otherOffsetStep += stepSize
            offset += stepSize
            segmentIndex++
        }

        return true
    }

    /**
     * Uses the same segment walk as rangeEquals, but compares against a plain array with
     * Util.arrayRangeEquals.
     */
    override fun rangeEqualsBytes(
        offset: Int,
        other: ByteArray,
        otherOffset: Int,
        byteCount: Int
    ): Boolean {
        var offset = offset
        var otherOffset = otherOffset

        // Both ranges are bounds-checked up front, so false can mean out of range as well as
        // unequal.
        if (offset < 0 || offset > size() - byteCount ||
            otherOffset < 0 || otherOffset > other.size - byteCount
        ) {
            return false
        }

        val limit = offset + byteCount

        var segmentIndex = SegmentIndex.segment(this, offset)

        while (offset < limit) {
            val segmentOffset = if (segmentIndex == 0) 0 else directory[segmentIndex - 1]
            val nextSegmentOffset = directory[segmentIndex]

            val segmentSize = nextSegmentOffset - segmentOffset

            val segmentPos = directory[segments.size + segmentIndex]

            val stepLimit = minOf(limit, segmentOffset + segmentSize)
            val stepSize = stepLimit - offset // Our segment range is [offset..stepLimit)=stepSize bytes
            val segmentOffsetToSkip = offset - segmentOffset
            val segmentPosToSkip = segmentPos + segmentOffsetToSkip // The segment start is always at pos!!

            if (
                !Util.arrayRangeEquals(
                    segments[segmentIndex], segmentPosToSkip,
                    other, otherOffset,
                    stepSize
                )
            ) {
                return false
            }

            otherOffset += stepSize
            offset += stepSize
            segmentIndex++
        }

        return true
    }

    override fun toAsciiLowercase(): ByteString = toByteString().toAsciiLowercase()

    /**
     * Appends byteCount bytes starting at offset to buffer as new segments over this string's
     * backing arrays, one per segment touched.
     */
    override fun write(buffer: Buffer, offset: Int, byteCount: Int) {
        var offset = offset

        val limit = offset + byteCount

        var segmentIndex = SegmentIndex.segment(this, offset)

        while (offset < limit) {
            val segmentOffset = if (segmentIndex == 0) 0 else directory[segmentIndex - 1]
            val nextSegmentOffset = directory[segmentIndex]

            val segmentSize = nextSegmentOffset - segmentOffset

            val segmentPos = directory[segments.size + segmentIndex]

            val stepLimit = minOf(limit, segmentOffset + segmentSize)
            val stepSize = stepLimit - offset // Our segment range is [offset..stepLimit)=stepSize bytes
            val segmentOffsetToSkip = offset - segmentOffset
            val segmentPosToSkip = segmentPos + segmentOffsetToSkip // The segment start is always at pos!!

            val newSegment = Segment(
                segments[segmentIndex], // new data, shared with other buffer.
                segmentPosToSkip,
                segmentPosToSkip + stepSize,
                true,
                false
            )

            val head = buffer.head
            // An empty buffer gets the first segment linked to itself as a one-node ring;
            // otherwise push is called on head.prev, the node before the head in the ring.
            if (head == null) {
                newSegment.prev = newSegment
                newSegment.next = newSegment
                buffer.head = newSegment
            } else {
                head.prev!!.push(newSegment)
            }

            offset += stepSize
            segmentIndex++
        }

        // The buffer size is adjusted once, after all pieces are linked.
        buffer.setSize(buffer.size() + byteCount)
    }

    /**
     * Copies each segment's range in order into one new array of size() bytes; each segment's
     * length is the difference between consecutive running end offsets.
     */
    fun toByteArrayInternal(): ByteArray {
        val result = ByteArray(size())

        var resultOffset = 0

        val segmentCount = segments.size
        var segmentIndex = 0
        var offset = 0
        while (segmentIndex < segmentCount) {
            val pos = directory[segmentCount + segmentIndex]
            val nextSegmentOffset = directory[segmentIndex]

            val segmentSize = nextSegmentOffset - offset

            segments[segmentIndex].copyInto(result, resultOffset, pos, pos + segmentSize)

            resultOffset += segmentSize

            segmentIndex++

            offset = nextSegmentOffset
        }

        return result
    }

    /**
     * Accepts any ByteString of equal size with matching content, whatever its storage.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }

        return (other is ByteString) &&
                other.size() == this.size() &&
                rangeEquals(0, other, 0, this.size())
    }

    /**
     * A cached value of 0 counts as not computed, so a content hash of 0 is recomputed on each
     * call.
     */
    override fun hashCode(): Int {
        var result = cachedHashCode()
        if (result != 0) return result

        // We need to compute the hash code on the fly using all segments
        result = 1

        val segmentCount = segments.size
        var segmentIndex = 0
        var offset = 0

        while (segmentIndex < segmentCount) {
            val pos = directory[segmentCount + segmentIndex]
            val nextSegmentOffset = directory[segmentIndex]
            val segment = segments[segmentIndex]

            val segmentSize = nextSegmentOffset - offset

            for (j in pos until pos + segmentSize) {
                // Folds every byte as 31 * result + byte across segments in logical order,
                // starting from 1.
                result = 31 * result + segment[j]
            }

            segmentIndex++

            offset = nextSegmentOffset
        }

        setCachedHashCode(result)

        return result
    }

    override fun toString(): String = toByteString().toString()

    override fun hex(): String = toByteString().hex()

    /**
     * The last running end offset equals the total length.
     */
    override val size: Int
        get() = directory[segments.size - 1]

    @Throws(NoSuchAlgorithmException::class)
    override fun digest(algorithm: String): ByteString {
        val digest = MessageDigest.getInstance(algorithm)

        val segmentCount = segments.size
        var segmentIndex = 0
        var offset = 0
        while (segmentIndex < segmentCount) {
            val pos = directory[segmentCount + segmentIndex]
            val nextSegmentOffset = directory[segmentIndex]

            digest.update(segments[segmentIndex], pos, nextSegmentOffset - offset)

            segmentIndex++
            offset = nextSegmentOffset
        }

        val digestBytes = digest.digest()
        return ByteString(digestBytes)
    }

    private fun toByteString(): ByteString = ByteString(toByteArrayInternal())
}
