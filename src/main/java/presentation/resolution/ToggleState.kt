package presentation.resolution

import observable.Viewable

/**
 * Read side of the Boolean toggle, which observers subscribe to.
 */
interface ToggleState : Viewable<Boolean>
