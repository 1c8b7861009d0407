/*
 * Single-event Boolean channel that serves as both toggle state and toggle events.
 */
package presentation.resolution

import communication.SingleEventCommunication

class ResolutionToggle :
    SingleEventCommunication<Boolean>(), ToggleState, ToggleEvents
