/*
 * ViewModel for the languages screen that adds no state or behaviour beyond what BaseViewModel
 * sets up from the given dispatchers.
 */
package telvanex.hd.wallpapers.presentation.settings.language

import core.CoroutineDispatchers
import telvanex.hd.wallpapers.presentation.base.BaseViewModel

class LanguagesViewModel(
    dispatchers: CoroutineDispatchers,
) : BaseViewModel(dispatchers)
