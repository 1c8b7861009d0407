/*
 * An adapter item holding every plan in one row.
 */
package listing

import carousel.AdapterItem
import carousel.CarouselView
import telvanex.hd.wallpapers.presentation.subscribe.SubscribeItem

/**
 * The store's plans, shown as one row.
 */
class SubscriptionItemList(private val plans: List<SubscribeItem>) : AdapterItem {

    override fun getViewType(): Int = VIEW_TYPE

    /**
     * The id joins the plans' labels, so it changes with any label while the stable id stays
     * fixed.
     */
    override fun getId(): String = plans.joinToString { it.accept(SubscribeItem.Visitor.Label()) }

    override fun getStableId(): String = "plans"

    override fun attachViewHolders(vararg views: CarouselView) {
        views[0].setPlans(plans)
    }

    companion object {
        const val VIEW_TYPE = 15
    }
}
