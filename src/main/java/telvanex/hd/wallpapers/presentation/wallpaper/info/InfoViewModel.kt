package telvanex.hd.wallpapers.presentation.wallpaper.info

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import core.CoroutineDispatchers
import pic.InfoInteractor
import telvanex.hd.wallpapers.presentation.base.BaseViewModel
import telvanex.hd.wallpapers.presentation.base.SearchingState

class InfoViewModel(
    private val interactor: InfoInteractor,
    dispatchers: CoroutineDispatchers,
) : BaseViewModel(dispatchers) {

    private val stateLiveData = MutableLiveData<InfoState>()

    // Errors are ignored here
    private val retry: () -> Unit = {}

    fun fetch(id: Int) {
        // The placeholder is set before the task starts, so the loading row shows until
        // successful replaces it.
        stateLiveData.value = InfoState.LoadedInfoState(
            listOf(SearchingState())
        )

        launchTask {
            interactor.info(
                id = id,
                atFinish = retry,
                successful = {
                    stateLiveData.value = it
                }
            )
        }
    }

    /**
     * Exposed read-only; only fetch writes the state.
     */
    val state: LiveData<InfoState> get() = stateLiveData

}
