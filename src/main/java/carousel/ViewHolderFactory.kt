/*
 * Creates a view holder for a view type. UnknownViewHolderFactory fails with an error that names
 * the type, and the companion's Unknown and Fallback each return a new one.
 */
package carousel

import android.view.ViewGroup

interface ViewHolderFactory<T : AdapterItem> {
    fun createViewHolder(parent: ViewGroup, viewType: Int): GenericViewHolder<T>

    class UnknownViewHolderFactory<T : AdapterItem> : ViewHolderFactory<T> {
        override fun createViewHolder(parent: ViewGroup, viewType: Int): GenericViewHolder<T> {
            // error throws IllegalStateException, so an unhandled view type fails when its holder
            // is created.
            error("unknown viewType $viewType")
        }
    }

    /**
     * UnknownViewHolderFactory under the names some chains end with.
     */
    companion object {
        fun <T : AdapterItem> Unknown(): ViewHolderFactory<T> = UnknownViewHolderFactory()

        fun <T : AdapterItem> Fallback(): ViewHolderFactory<T> = UnknownViewHolderFactory()
    }
}
