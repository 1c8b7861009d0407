/*
 * Toggles an item's favorite flag and returns the new state. The communicating decorator delegates
 * the toggle, reports the result to a FavoriteCommunication, then returns it.
 */
package favorites

import telvanex.hd.wallpapers.data.gallery.Gallery

interface FavoriteToggle {

    fun toggle(item: Gallery.Item): Boolean

    class CommunicatingFavoriteToggle(
        private val changeFavorite: FavoriteToggle,
        private val communication: FavoriteCommunication,
    ) : FavoriteToggle {

        override fun toggle(item: Gallery.Item): Boolean {
            val isFavorite = changeFavorite.toggle(item)
            communication.onResult(isFavorite)
            return isFavorite
        }
    }
}
