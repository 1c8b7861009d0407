package presentation.resolution

import core.ListBinder
import observable.Viewable
import observable.ViewModelBaseImpl

/**
 * Accepts ResolutionsUi results and lets views observe them.
 */
interface ResolutionEvents : ListBinder.ResultCallback<ResolutionsUi>, Viewable<ResolutionsUi> {
    class ResolutionEventsImpl :
        ViewModelBaseImpl<ResolutionsUi>(), ResolutionEvents
}
