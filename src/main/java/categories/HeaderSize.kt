package categories

/**
 * TextHeaderItem passes this value to the header view's setProgress.
 */
interface HeaderSize {
    /**
     * Returns the size value applied to the header.
     */
    fun getHeight(): Float

    class SmallHeaderSize : HeaderSize {
        override fun getHeight() = 22f
    }

    class LargeHeaderSize : HeaderSize {
        override fun getHeight() = 28f
    }
}
