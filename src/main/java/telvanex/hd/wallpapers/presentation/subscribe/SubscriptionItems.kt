/*
 * Turns subscription products into screen content: GalleryItems hands its list, and EmptyItems an
 * empty list, to an ItemsMapper chosen by the caller. SubscriptionMapper builds adapter items. If
 * any product reports purchased, it adds a pro header and a purchase-date line; otherwise it adds
 * a header, four feature lines and the product list itself. Texts come from the ResourceProvider.
 */
package telvanex.hd.wallpapers.presentation.subscribe

import carousel.AdapterItem
import app.di.ResourceProvider
import listing.HeaderItem
import listing.SubscriptionItemList
import listing.TextItem
import telvanex.hd.wallpapers.R

sealed interface SubscriptionItems {

    fun <T> map(mapper: ItemsMapper<T>): T

    class GalleryItems(
        private val gallery: List<SubscribeItem>
    ) : SubscriptionItems {

        override fun <T> map(mapper: ItemsMapper<T>): T = mapper.map(gallery)
    }

    class EmptyItems : SubscriptionItems {

        override fun <T> map(mapper: ItemsMapper<T>): T = mapper.map(emptyList())
    }

    fun interface ItemsMapper<T> {

        fun map(source: List<SubscribeItem>): T

        class SubscriptionMapper(
            private val resourceProvider: ResourceProvider
        ) : ItemsMapper<SubscriptionContent> {

            override fun map(source: List<SubscribeItem>): SubscriptionContent {
                val items = mutableListOf<AdapterItem>()
                // An empty source makes this false, so the offer branch runs with an empty
                // SubscriptionItemList.
                if (source.any { it.accept(SubscribeItem.Visitor.IsPurchased()) }) {
                    items.add(HeaderItem(text = resourceProvider.getString(R.string.use_telvanex_pro)))


                    // Picks the first purchased item in list order, and the None fallback is
                    // unreachable since the check above found one.
                    val maxDateSubscription = source.firstOrNull { it.accept(SubscribeItem.Visitor.IsPurchased()) } ?: SubscribeItem.None()
                    // Formats the date as day, month and four-digit year separated by dots, then
                    // passes it as the string's argument.
                    val date = maxDateSubscription.accept(SubscribeItem.Visitor.PurchaseDate()).format("dd.MM.yyyy")
                    items.add(TextItem(text = resourceProvider.getString(R.string.subscription_purchased, date), 0, 4))
                } else {
                    items.add(HeaderItem(text = resourceProvider.getString(R.string.telvanex_pro)))
                    items.addAll(
                        listOf(
                            TextItem(text = resourceProvider.getString(R.string.no_ads_100)),
                            TextItem(text = resourceProvider.getString(R.string.unlimited_wallpaper_downloads)),
                            TextItem(text = resourceProvider.getString(R.string.daily_wallpapers_update)),
                            TextItem(text = resourceProvider.getString(R.string.full_access_to_the_wallpaper_changer)),
                        )
                    )
                    items.add(SubscriptionItemList(source))
                }
                return SubscriptionContent.SubscriptionContentList(items)
            }
        }
    }
}
