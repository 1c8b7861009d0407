/*
 * Receiving side of the toggle, which accepts a Boolean result.
 */
package presentation.resolution

import core.ListBinder

interface ToggleEvents : ListBinder.ResultCallback<Boolean>
