/*
 * A generic adapter whose factory maps three view types to subscription layouts. Each inflated row
 * is bound by handing it to the item as a CarouselView, and any other view type goes to the
 * UnknownViewHolderFactory.
 */
package listing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import carousel.AdapterItem
import carousel.CarouselView
import carousel.GenericAdapter
import carousel.GenericViewHolder
import carousel.ViewHolderFactory
import telvanex.hd.wallpapers.R
import telvanex.hd.wallpapers.presentation.base.ViewTypes

/**
 * The subscription screen's rows: header, feature text and the plans, each one CarouselView.
 */
class SubscriptionAdapter : GenericAdapter.DefaultGenericAdapter(
    RowViewHolderFactory(ViewHolderFactory.UnknownViewHolderFactory())
) {

    private class RowViewHolderFactory(
        private val viewHolderFactoryChain: ViewHolderFactory<AdapterItem>
    ) : ViewHolderFactory<AdapterItem> {

        override fun createViewHolder(parent: ViewGroup, viewType: Int): GenericViewHolder<AdapterItem> {
            // The else branch returns at once, so only the three matched types reach the inflate
            // below.
            val layout = when (viewType) {
                ViewTypes.textHeader() -> R.layout.item_subscription_header
                ViewTypes.TEXT_ICON.id() -> R.layout.item_subscription_text
                SubscriptionItemList.VIEW_TYPE -> R.layout.item_subscription_plans
                else -> return viewHolderFactoryChain.createViewHolder(parent, viewType)
            }
            // Not attached to the parent; the RecyclerView adds the row itself.
            return RowViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
        }
    }

    private class RowViewHolder(view: View) : GenericViewHolder<AdapterItem>(view) {

        override fun bind(item: AdapterItem) {
            // Each layout's root must be a CarouselView, or this cast throws.
            item.attachViewHolders(itemView as CarouselView)
        }
    }
}
