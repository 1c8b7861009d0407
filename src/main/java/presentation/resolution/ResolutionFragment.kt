/*
 * Shows the resolution choices in a RecyclerView and reacts when the resolution changes. On view
 * creation it sets up the toolbar and adapter, then observes resolutions, and each ResolutionsUi
 * it receives pushes its item list into the adapter. It also observes update events, and each one
 * reloads the resolutions and then restarts the hosting activity.
 */
package presentation.resolution

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.restartActivity
import telvanex.hd.wallpapers.databinding.FragmentResolutionBinding
import telvanex.hd.wallpapers.presentation.settings.resolution.ResolutionViewModel

class ResolutionFragment : HiltResolutionFragment<ResolutionViewModel, FragmentResolutionBinding>(
    FragmentResolutionBinding::inflate
) {
    override val viewModel: ResolutionViewModel by viewModels()

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.clear()
    }

    private fun onNavigationClick(view: View) {
        viewModel.clear()
    }

    private fun showSettingsPicker() {
        val activity = requireActivity()
        activity.restartActivity()
    }

    private fun bindResolutions(resolutionsAdapter: ResolutionAdapter,
                                resolutionsUi: ResolutionsUi) {
        // ResolutionsUi calls back into the adapter with its item list, so the adapter acts as the
        // list ResultCallback here.
        resolutionsUi.onResult(resolutionsAdapter)
    }

    private fun onResolutionChanged(changed: Boolean) {
        viewModel.loadResolutions()
        showSettingsPicker()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val settingsAdapter = ResolutionAdapter()
        with(binding) {
            toolbar.setNavigationOnClickListener { onNavigationClick(it) }
            recyclerView.apply {
                layoutManager = LinearLayoutManager(requireContext())
                itemAnimator = null
                adapter = settingsAdapter
            }
        }
        // Both observers use viewLifecycleOwner, so their scope is the fragment's view and not the
        // fragment itself.
        viewModel.observeResolutions(viewLifecycleOwner) {
            bindResolutions(settingsAdapter,
                it)
        }
        viewModel.observeUpdate(viewLifecycleOwner) { onResolutionChanged(it) }
    }
}
