/*
 * Declares no members of its own and only passes the dispatchers up to BaseViewModel.
 */
package telvanex.hd.wallpapers.presentation.changer

import core.CoroutineDispatchers
import telvanex.hd.wallpapers.presentation.base.BaseViewModel

class ChangerViewModel(dispatchers: CoroutineDispatchers) : BaseViewModel(dispatchers)
