/*
 * Holds a list of adapter items and passes it to whatever callback it is given; the loaded state
 * forwards its stored list unchanged.
 */
package telvanex.hd.wallpapers.presentation.wallpaper.info

import carousel.AdapterItem
import core.ListBinder

interface InfoState : ListBinder.ResultCallback<ListBinder.ResultCallback<List<AdapterItem>>> {

    class LoadedInfoState(private val list: List<AdapterItem>) : InfoState {
        override fun onResult(data: ListBinder.ResultCallback<List<AdapterItem>>) {
            data.onResult(list)
        }
    }
}
