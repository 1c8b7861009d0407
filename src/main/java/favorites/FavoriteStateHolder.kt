/*
 * One Boolean holder that serves as both favorite state source and result callback.
 */
package favorites

import communication.ViewModelBaseImpl

class FavoriteStateHolder : ViewModelBaseImpl<Boolean>(), FavoriteStateSource, FavoriteCommunication
