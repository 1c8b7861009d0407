package presentation.resolution

import observable.ViewModelBase

/**
 * One object both accepts Boolean values and exposes them to observers.
 */
class ResolutionToggle :
    ViewModelBase<Boolean>(), ToggleState, ToggleEvents
