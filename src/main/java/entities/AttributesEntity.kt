/*
 * A sealed set of filter attributes, with a single case that holds the wide image.
 */
package entities

/**
 * How a filter is drawn: so far only by its wide image.
 */
sealed interface AttributesEntity {

    fun wideImage(): String

    class WideImageAttributesEntity(private val wideImage: String) : AttributesEntity {
        override fun wideImage() = wideImage
    }
}
