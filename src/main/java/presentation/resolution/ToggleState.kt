/*
 * Observable side of the toggle, which exposes Boolean values to viewers.
 */
package presentation.resolution

import communication.Viewable

interface ToggleState : Viewable<Boolean>
