/*
 * Keeps one native ad slot per AdBanner: a loader builder and an inflated binding, both created on
 * the first read of content and reused after that. A container reads content, adds the root and
 * passes the builder back to attachAd.
 */
package ads

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest

/**
 * The placeholder ad unit every ad of the app requests.
 */
const val AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000"

/**
 * A native ad slot of a list or the pager: the loader and the binding the ad fills. The container
 * that shows it adds its native-ad callback to the loader and hands it back through attachAd.
 */
class AdBanner(
    private val context: Context,
    private val inflate: (LayoutInflater) -> ViewBinding
) {

    /**
     * The binding is inflated without a parent, so its root has none until a container adds it.
     */
    private val slot by lazy { Pair(AdLoader.Builder(context, AD_UNIT_ID), inflate(LayoutInflater.from(context))) }

    private var requested = false

    /**
     * Read by the container about to show the binding, so its root first leaves the container a
     * recycled row gave it before.
     */
    val content: Pair<AdLoader.Builder, ViewBinding>
        get() = slot.also { (it.second.root.parent as? ViewGroup)?.removeView(it.second.root) }

    /**
     * The ad is requested once, on the first container that shows the slot.
     */
    fun attachAd(builder: AdLoader.Builder) {
        // requested is never reset, so later containers showing the same slot do not trigger a new
        // request.
        if (!requested) {
            requested = true
            builder.build().loadAd(AdRequest.Builder().build())
        }
    }
}
