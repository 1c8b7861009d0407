/*
 * Combines receiving a ResolutionsUi result with exposing it to observers, and the implementation
 * reuses ViewModelBaseImpl.
 */
package presentation.resolution

import core.ListBinder
import communication.Viewable
import communication.ViewModelBaseImpl

interface ResolutionEvents : ListBinder.ResultCallback<ResolutionsUi>, Viewable<ResolutionsUi> {
    class ResolutionEventsImpl :
        ViewModelBaseImpl<ResolutionsUi>(), ResolutionEvents
}
