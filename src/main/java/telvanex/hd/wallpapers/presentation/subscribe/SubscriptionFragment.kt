/*
 * Hosts the subscription screen by wiring view-model streams to UI actions: content emissions
 * render into a recycler adapter, a purchase SKU starts a purchase, and a management SKU opens the
 * store's subscription page. Every observer uses viewLifecycleOwner, so it stops with the view.
 * The upgrade button and onViewBound both navigate to the subscriptions destination through
 * Navigator with the application instance.
 */
package telvanex.hd.wallpapers.presentation.subscribe

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import listing.SubscriptionAdapter
import navigation.Navigator
import telvanex.hd.wallpapers.App
import telvanex.hd.wallpapers.databinding.FragmentSubscriptionBinding

class SubscriptionFragment :
    HiltSubscriptionFragment<SubscriptionViewModel, FragmentSubscriptionBinding>(
        FragmentSubscriptionBinding::inflate
    ) {

    private fun bindAdapter(adapter: SubscriptionAdapter, content: SubscriptionContent) { content.render(adapter) }

    private fun handleSkuSelected(sku: String) {
        openSubscriptionManagement(sku)
    }

    private var currentSku = "default"

    /**
     * Purchasing needs the host activity, and requireActivity throws if the fragment is detached
     * when a SKU arrives.
     */
    private fun launchPurchase(subscribeSku: String) { viewModel.purchase(requireActivity(), subscribeSku) }

    private fun onInitialLoad(adapter: SubscriptionAdapter, isLaunch: Boolean) {
        // Feeds the same adapter that onViewCreated binds, and isLaunch plays no part.
        viewModel.observeContent(viewLifecycleOwner) { applyContentToAdapter(adapter, it) }
    }

    private fun onUpgradeClick(view: View) { Navigator.openSubscriptions(App.instance) }

    private fun applyContentToAdapter(
        adapter: SubscriptionAdapter,
        result: SubscriptionContent
    ) = result.render(adapter)

    // Opens the Play Store subscription management page for the given SKU.
    private fun openSubscriptionManagement(subscribeSku: String) {
            // The "default" value, which is also currentSku's starting value, opens nothing.
            if (subscribeSku == "default") {
                return
            }
 
        val packageName = requireActivity().packageName

            // The SKU fills the first slot and the app's package name the second, so sku "pro"
            // yields sku=pro&package=<this package>.
            val managementUrl =
                "https://play.google.com/store/account/subscriptions?sku=%s&package=%s".format(subscribeSku, packageName)


            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(managementUrl)
            startActivity(intent)

        }





    override fun onViewBound() {
        super.onViewBound()
        Navigator.openSubscriptions(App.instance)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.managementSku.observe(viewLifecycleOwner) {handleSkuSelected(it)}


        val adapter = SubscriptionAdapter()

        binding.upgrade.setOnClickListener(::onUpgradeClick)

        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        // The list's own size stays fixed whatever the item count, so item changes need not lay
        // out the parent again.
        binding.recycler.setHasFixedSize(true)
        binding.recycler.adapter = adapter


        viewModel.observeContent(viewLifecycleOwner) { bindAdapter(adapter, it) }

        viewModel.observePurchaseSku(viewLifecycleOwner) { launchPurchase(it) }

        viewModel.observeInitialLoad(viewLifecycleOwner) { onInitialLoad(adapter, it) }
    }

    override val viewModel: SubscriptionViewModel by viewModels()
}
