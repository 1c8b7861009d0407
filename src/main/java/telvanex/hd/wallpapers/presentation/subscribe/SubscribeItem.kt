/*
 * Models a store plan behind a visitor. Each item hands its sku, title, price and purchase time to
 * a Visitor, and each nested visitor derives one value from those four. None sends fixed values
 * down the same path, so callers need no null checks. PurchaseDay formats a purchase time when
 * asked.
 */
package telvanex.hd.wallpapers.presentation.subscribe

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A subscription plan as the store lists it. The screen reads it only through visitors.
 */
interface SubscribeItem {

    fun <T> accept(visitor: Visitor<T>): T

    /**
     * purchaseTime is 0 while the plan is not bought.
     */
    class Plan(
        private val sku: String,
        private val title: String,
        private val price: String,
        private val purchaseTime: Long
    ) : SubscribeItem {

        /**
         * Passes the fields in constructor order, and a visitor sees nothing beyond these four.
         */
        override fun <T> accept(visitor: Visitor<T>): T = visitor.visit(sku, title, price, purchaseTime)
    }

    /**
     * No plan: nothing bought, and the "default" sku, for which no page opens.
     */
    class None : SubscribeItem {

        override fun <T> accept(visitor: Visitor<T>): T = visitor.visit("default", "", "", 0L)
    }

    /**
     * time is in milliseconds since the epoch, as Date takes it, so 0 formats as the epoch in the
     * default time zone.
     */
    class PurchaseDay(private val time: Long) {

        /**
         * Makes a new SimpleDateFormat on each call, in the default locale; a malformed pattern
         * throws IllegalArgumentException.
         */
        fun format(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))
    }

    interface Visitor<T> {

        fun visit(sku: String, title: String, price: String, purchaseTime: Long): T

        class IsPurchased : Visitor<Boolean> {
            /**
             * Only a positive time counts as bought, so 0 from None or from an unbought plan gives
             * false.
             */
            override fun visit(sku: String, title: String, price: String, purchaseTime: Long) = purchaseTime > 0
        }

        class PurchaseDate : Visitor<PurchaseDay> {
            /**
             * Wraps the time unchecked, so an unbought plan gives PurchaseDay(0).
             */
            override fun visit(sku: String, title: String, price: String, purchaseTime: Long) = PurchaseDay(purchaseTime)
        }

        class Sku : Visitor<String> {
            override fun visit(sku: String, title: String, price: String, purchaseTime: Long) = sku
        }

        class Label : Visitor<String> {
            /**
             * For example, title "Monthly" and price "2.99" give "Monthly · 2.99", while None
             * gives " · ".
             */
            override fun visit(sku: String, title: String, price: String, purchaseTime: Long) = "$title · $price"
        }
    }
}
