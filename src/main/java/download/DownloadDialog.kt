/*
 * A bottom sheet whose five buttons each carry one WallpaperAction. All buttons show the screen
 * size, and a tap sends the action through the view model and then closes the sheet.
 */
package download

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.di.DisplayProvider
import javax.inject.Inject
import telvanex.hd.wallpapers.databinding.DialogDownloadBinding
import telvanex.hd.wallpapers.presentation.dialogs.DownloadViewModel
import actions.WallpaperAction

/**
 * The apply sheet: home, lock, both, download, share. A choice goes to the pager through
 * DownloadViewModel and closes the sheet.
 */
class DownloadDialog :
    HiltDownloadDialog<DialogDownloadBinding>(DialogDownloadBinding::inflate) {

    /**
     * Set by the members injector; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var displayProvider: DisplayProvider

    val viewModel: DownloadViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Formats the screen size as width × height, for example 1080 × 2400.
        val resolution = displayProvider.screenSize().let { "${it.x} × ${it.y}" }
        listOf(
            binding.homeButton to WallpaperAction.Home,
            binding.lockButton to WallpaperAction.Lock,
            binding.bothButton to WallpaperAction.Both,
            binding.downloadButton to WallpaperAction.Download,
            binding.shareButton to WallpaperAction.Share,
        ).forEach { (button, action) ->
            button.setResolution(resolution)
            button.setOnClickListener {
                // The action is sent before dismiss, so the choice goes out even as the sheet
                // closes.
                viewModel.sendAction(action)
                dismiss()
            }
        }
    }

    companion object {
        fun newInstance() = DownloadDialog()
    }
}
