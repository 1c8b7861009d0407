/*
 * Inflates each shared row layout through its generated view binding and fails on the first one
 * that throws, naming it in the message. Every layout is inflated into a FrameLayout parent
 * without being attached to it. Inflating this way still gives the root layout params, which is
 * what the final check looks for. The inflation happens in the app's own activity.
 */
package telvanex.hd.wallpapers.presentation.base

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import telvanex.hd.wallpapers.databinding.ErrorBinding
import telvanex.hd.wallpapers.databinding.ItemAdContainerBinding
import telvanex.hd.wallpapers.databinding.ItemBannerAdBinding
import telvanex.hd.wallpapers.databinding.ItemCategoryBinding
import telvanex.hd.wallpapers.databinding.ItemColorBinding
import telvanex.hd.wallpapers.databinding.ItemColorsBinding
import telvanex.hd.wallpapers.databinding.ItemGalleryBinding
import telvanex.hd.wallpapers.databinding.ItemHomeRowBinding
import telvanex.hd.wallpapers.databinding.ItemProgressBinding
import telvanex.hd.wallpapers.databinding.ItemThumbnailBinding
import telvanex.hd.wallpapers.databinding.NativeAdBinding
import telvanex.hd.wallpapers.databinding.TextHeaderBinding
import telvanex.hd.wallpapers.databinding.UnifiedAdBinding
import telvanex.hd.wallpapers.presentation.main.MainActivity

@RunWith(RobolectricTestRunner::class)
class SharedLayoutsTest {

    /**
     * Inflated in the app's own activity, so the app theme applies and the injected views get
     * their dependencies.
     */
    @Test
    fun everySharedRowLayoutInflates() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        val inflater = LayoutInflater.from(activity)
        val parent = FrameLayout(activity)
        // The keys are layout names used only in failure messages. The values are the bindings'
        // three-argument inflate functions, taking the inflater, the parent and whether to attach.
        val layouts = mapOf<String, (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding>(
            "error" to ErrorBinding::inflate,
            "item_ad_container" to ItemAdContainerBinding::inflate,
            "item_banner_ad" to ItemBannerAdBinding::inflate,
            "native_ad" to NativeAdBinding::inflate,
            "unified_ad" to UnifiedAdBinding::inflate,
            "text_header" to TextHeaderBinding::inflate,
            "item_gallery" to ItemGalleryBinding::inflate,
            "item_color" to ItemColorBinding::inflate,
            "item_progress" to ItemProgressBinding::inflate,
            "item_thumbnail" to ItemThumbnailBinding::inflate,
            "item_home_row" to ItemHomeRowBinding::inflate,
            "item_category" to ItemCategoryBinding::inflate,
            "item_colors" to ItemColorsBinding::inflate,
        )
        layouts.forEach { (name, inflate) ->
            val root = runCatching { inflate(inflater, parent, false).root }
                .getOrElse { throw AssertionError("$name does not inflate", it) }
            // Null layout params on the root would mean it was not inflated against the parent.
            assertTrue(name, root.layoutParams != null)
        }
    }
}
