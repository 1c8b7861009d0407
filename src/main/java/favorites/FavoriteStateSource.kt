/*
 * A Viewable of Boolean favorite state, the read side of FavoriteStateHolder.
 */
package favorites

import communication.Viewable

interface FavoriteStateSource : Viewable<Boolean>
