/*
 * Spreads banner ads through a page of adapter items, with the gate inherited from
 * NegatedAvailabilityGate deciding whether any are added.
 */
package decor

import ads.AdBanner
import android.content.Context
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import app.ads.adapter.BannerAdItem
import app.ads.availability.NegatedAvailabilityGate
import carousel.AdapterItem
import subscription.ConsentStatus

/**
 * Puts a native ad after every AD_INTERVAL items of a wallpaper page while the app is not
 * subscribed. The grids and the pager place them alike, so a position means the same in both.
 */
class PageDecorator(
    private val context: Context,
    subscription: ConsentStatus,
    private val inflate: (LayoutInflater) -> ViewBinding
) : NegatedAvailabilityGate(subscription) {

    fun decorate(items: List<AdapterItem>): List<AdapterItem> {
        // When isDisabled returns false, the page is returned unchanged.
        if (!isDisabled()) return items
        // An ad follows each item whose position, counted from 1, is a multiple of AD_INTERVAL.
        // With 25 items, ads come after items 12 and 24, making 27 items in all; each ad gets its
        // own AdBanner.
        return items.flatMapIndexed { index, item ->
            if ((index + 1) % AD_INTERVAL == 0) listOf(item, BannerAdItem(AdBanner(context, inflate))) else listOf(item)
        }
    }

    private companion object {
        const val AD_INTERVAL = 12
    }
}
