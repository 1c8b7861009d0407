/*
 * Rebuilds its children from the plans it is given. Each plan becomes an inflated TextView
 * labelled "title · price", and a click on it asks the repository to choose that plan's sku. A
 * management link is always added last. Every call clears the old children first, so calling it
 * again replaces the views and never adds to them.
 */
package telvanex.hd.wallpapers.presentation.subscribe

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import carousel.CarouselView
import subscriptiondata.SubscriptionRepository
import telvanex.hd.wallpapers.R

/**
 * The store's plans, one button each, and the link to the chosen plan's management page.
 */
class SubscriptionContentView(context: Context, attrs: AttributeSet?) :
    HiltSubscriptionContentView(context, attrs), CarouselView {

    /**
     * lateinit, so it must be set before any click reaches a listener, or
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var dependency: SubscriptionRepository

    override fun setPlans(data: List<out SubscribeItem>) {
        removeAllViews()
        val inflater = LayoutInflater.from(context)
        data.forEach { plan ->
            val sku = plan.accept(SubscribeItem.Visitor.Sku())
            val planView = inflater.inflate(R.layout.item_plan, this, false) as TextView
            planView.text = plan.accept(SubscribeItem.Visitor.Label())
            planView.setOnClickListener { dependency.choose(sku) }
            addView(planView)
        }
        // Added even when data is empty, so the management link is always the last child.
        val manageLink = inflater.inflate(R.layout.item_manage_subscription, this, false)
        manageLink.setOnClickListener { dependency.manage() }
        addView(manageLink)
    }
}
