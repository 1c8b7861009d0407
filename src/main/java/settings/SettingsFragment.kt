/*
 * Shows the settings tab. The view model's cache size is bound into the layout, the clear button
 * asks the view model to clear the cache, and the language, resolution and premium rows each pass
 * a screen from Screens to the view model's navigateTo. The view model is refreshed on every
 * resume, including the return from those screens.
 */
package settings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import javax.inject.Inject
import store.AppPreferences
import telvanex.hd.wallpapers.Screens
import telvanex.hd.wallpapers.databinding.FragmentSettingsBinding
import telvanex.hd.wallpapers.presentation.settings.SettingsViewModel

/**
 * Settings: the cache's size and a way to clear it, then language, resolution and premium.
 */
class SettingsFragment : HiltSettingsFragment<SettingsViewModel, FragmentSettingsBinding>(FragmentSettingsBinding::inflate) {

    /**
     * Set from outside after construction by SettingsFragmentMembersInjector; reading it before
     * then throws, as it is lateinit.
     */
    @Inject
    lateinit var preferenceDataStore: AppPreferences

    override val viewModel: SettingsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.observeCacheSize(viewLifecycleOwner) { it.bind(binding.cacheSize) }
        binding.clearCache.setOnClickListener { viewModel.clearCache() }
        binding.languageRow.setOnClickListener { viewModel.navigateTo(Screens.Language()) }
        binding.resolutionRow.setOnClickListener { viewModel.navigateTo(Screens.Resolution()) }
        binding.premiumRow.setOnClickListener { viewModel.navigateTo(Screens.Subscription()) }
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }
}
