/*
 * Builds a send intent for one image file and hands it to the system chooser, titled with the
 * share_with string, so the user picks the receiving app.
 */
package telvanex.hd.wallpapers.presentation.wallpaper

import android.content.Intent
import androidx.fragment.app.Fragment
import app.util.getMimeType
import app.util.getUriForFile
import java.io.File
import telvanex.hd.wallpapers.R

/**
 * Offers the image at path to the apps that take one: ACTION_SEND with a FileProvider Uri they
 * may read.
 */
internal fun Fragment.shareImage(path: String) {
    val file = File(path)
    // When getUriForFile yields null, the function returns and no chooser is shown.
    val uri = file.getUriForFile(requireContext()) ?: return
    val send = Intent(Intent.ACTION_SEND).apply {
        type = file.getMimeType("image/*")
        putExtra(Intent.EXTRA_STREAM, uri)
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    startActivity(Intent.createChooser(send, getString(R.string.share_with)))
}
