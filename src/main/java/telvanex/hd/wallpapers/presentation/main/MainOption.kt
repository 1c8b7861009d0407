/*
 * Carries one Destination from MainViewModel to MainActivity: onResult sets it, observe reads it,
 * and Base takes both from ViewModelBaseImpl.
 */
package telvanex.hd.wallpapers.presentation.main

import communication.ViewModelBaseImpl
import communication.Viewable
import core.ListBinder
import navigation.Destination

/**
 * The main screen's communication: where the app starts.
 */
interface MainOption : ListBinder.ResultCallback<Destination>, Viewable<Destination> {

    class Base : ViewModelBaseImpl<Destination>(), MainOption
}
