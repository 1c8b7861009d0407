/*
 * A horizontal list for carousel items. setData installs a layout manager, the given adapter and
 * the items on every call. The two nested adapters differ only in the view holder factory they
 * build around an UnknownViewHolderFactory.
 */
package telvanex.hd.wallpapers.presentation.base

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import carousel.AdapterItem
import carousel.CarouselView
import carousel.GenericAdapter
import carousel.ViewHolderFactory
import app.color.ColorViewHolderFactory

class CustomRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : RecyclerView(context, attrs), CarouselView {

    override fun <T : AdapterItem> setData(data: List<T>, carouselAdapter: GenericAdapter<*>) {
        // A new horizontal layout manager is created on every setData call and replaces any
        // earlier one.
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // setHasFixedSize(true) lets RecyclerView skip measuring itself again when item contents
        // change.
        setHasFixedSize(true)
        adapter = carouselAdapter
        (carouselAdapter as GenericAdapter<AdapterItem>).updateItems(data)
    }

    class PreviewCarouselAdapter : GenericAdapter.DefaultGenericAdapter(
        ColorViewHolderFactory(
            ViewHolderFactory.UnknownViewHolderFactory()
        )
    )

    class ListCarouselAdapter : GenericAdapter.DefaultGenericAdapter(
        ListFactoryBase(
            ViewHolderFactory.UnknownViewHolderFactory()
        )
    )

}
