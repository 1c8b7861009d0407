/*
 * Acts as one link in a chain of view holder factories. View type 5, which ColorItem reports,
 * inflates the color row layout into a ColorViewHolder, and every other type is passed on to the
 * next factory.
 */
package app.color

import android.view.LayoutInflater
import android.view.ViewGroup
import carousel.AdapterItem
import carousel.GenericViewHolder
import carousel.ViewHolderFactory
import telvanex.hd.wallpapers.R

class ColorViewHolderFactory(private val nextFactory: ViewHolderFactory<AdapterItem>) :
    ViewHolderFactory<AdapterItem> {

    override fun createViewHolder(parent: ViewGroup, viewType: Int): GenericViewHolder<AdapterItem> {
        return when (viewType) {
            5 -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_color, parent, false)
                ColorViewHolder(view)
            }

            else -> {
                nextFactory.createViewHolder(parent, viewType)
            }
        }
    }
}
