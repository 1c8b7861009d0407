/*
 * Runs the home screen's toolbar menu, pull-to-refresh and vertical list, all fed by HomeViewModel
 * observers bound to the view lifecycle. Item snapshots go to a HomeAdapter, refresh states go to
 * the swipe layout, and premium status toggles the premium menu entry. Each refresh state also
 * schedules a delayed check that may request a review from MainActivity.
 */
package app.home

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.di.DisplayProvider
import page.PageViewModelMapper as FiltersState
import javax.inject.Inject
import store.AppPreferences
import app.util.dpToPx
import telvanex.hd.wallpapers.R
import telvanex.hd.wallpapers.databinding.FragmentHomeBinding
import telvanex.hd.wallpapers.presentation.base.SearchUiEvent
import telvanex.hd.wallpapers.presentation.base.SharedViewPool
import telvanex.hd.wallpapers.presentation.home.HomeViewModel
import telvanex.hd.wallpapers.presentation.main.MainActivity
import telvanex.hd.wallpapers.presentation.wallpaper.DownloadsCountPreference
import telvanex.hd.wallpapers.presentation.wallpaper.DownloadsCountStore

class HomeFragment : HiltHomeFragment<HomeViewModel, FragmentHomeBinding>(FragmentHomeBinding::inflate) {
  /**
   * Set in onViewCreated, and the delayed rating check reads it, so it must be assigned before any
   * refresh state arrives.
   */
  private lateinit var downloadsStore: DownloadsCountStore

  @Inject
  lateinit var preferenceDataStore: AppPreferences

  @Inject
  lateinit var displayProvider: DisplayProvider

  override val viewModel: HomeViewModel by viewModels()

  private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), ::onPermissionResult)

  /**
   * Runs the block only while attached, since a delayed callback can fire after detach, when
   * requireContext would throw.
   */
  private fun ifAttached(item: Context.() -> Unit) {
    if (isAdded && context != null) {
      item(requireContext())
    }
  }

  private fun onPermissionResult(result: Map<String, Boolean>) { }

  /**
   * Unknown ids are ignored, and returning false reports the click as not consumed.
   */
  private fun onMenuItemClick(item: MenuItem): Boolean {
    when (item.itemId) {
      R.id.action_changer -> viewModel.onChangerClicked()
      R.id.action_premium -> viewModel.onPremiumClicked()
      R.id.action_search -> viewModel.onSearchClicked()
    }

    return false
  }

  private fun updatePremiumMenu(isPremium: Boolean) {
    // findItem returns null when the menu lacks the entry, and the update is then skipped.
    binding.toolbar.menu.findItem(R.id.action_premium)?.let {
      it.isVisible = !isPremium
    }
  }

  private fun onRefresh() {
    viewModel.refresh()
  }

  private fun bindAdapter(adapter: HomeAdapter, items: FiltersState) {
    items.submitTo(adapter)
  }

  private fun handleRefreshState(state: SearchUiEvent) {
    state.applyTo(binding.swipeRefreshLayout)
    // Every refresh state emission posts its own check on the main thread after 1500 ms.
    Handler(Looper.getMainLooper()).postDelayed({ promptRatingIfAttached() }, 1500)
  }

  private fun promptRatingIfAttached() {
    ifAttached { promptRating(this) }
  }

  private fun promptRating(context: Context) {
    maybeShowRatingPrompt()
  }

  private fun maybeShowRatingPrompt() {
    // The review request fires only from the third download on, and only when the activity is a
    // MainActivity.
    if (downloadsStore.read() > 2) {
      (activity as? MainActivity)?.requestReview()
    }
  }

  override fun scrollToTop() {
    super.scrollToTop()
    // Jumps to the first row without animation once the base class has handled its part.
    binding.recyclerView.scrollToPosition(0)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    downloadsStore = DownloadsCountPreference(preferenceDataStore)

    // Only the write permission is checked, but both read and write are requested when it is
    // missing.
    if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
      permissionLauncher.launch(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE))
    }

    binding.toolbar.setOnMenuItemClickListener(::onMenuItemClick)

    // Each view creation makes a new pool and adapter, and the pool goes through HomeAdapter to
    // its RowDelegate.
    val viewPool = SharedViewPool()
    val adapter = HomeAdapter(viewPool)

    with(binding.swipeRefreshLayout) {
      setColorSchemeResources(R.color.colorYellow)
      setOnRefreshListener { onRefresh() }
    }

    with(binding.recyclerView) {
      layoutManager = LinearLayoutManager(requireContext())
      setHasFixedSize(true)
      addItemDecoration(BottomSpacingDecoration(dpToPx(30), 7))
      this.adapter = adapter
    }

    // The observers are registered after the adapter and the downloads store exist, so their
    // callbacks find both ready.
    viewModel.items().observe(viewLifecycleOwner) { bindAdapter(adapter, it) }
    viewModel.refreshState().observe(viewLifecycleOwner, ::handleRefreshState)
    viewModel.observePremium(viewLifecycleOwner, ::updatePremiumMenu)
  }
}
