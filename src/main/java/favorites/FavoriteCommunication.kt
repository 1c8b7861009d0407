/*
 * A ListBinder result callback that carries Boolean favorite results.
 */
package favorites

import core.ListBinder

interface FavoriteCommunication : ListBinder.ResultCallback<Boolean>
