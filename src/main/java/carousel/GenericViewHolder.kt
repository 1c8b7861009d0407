/*
 * Base holder whose bind receives the item that GenericAdapter finds at the bound position.
 */
package carousel

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class GenericViewHolder<T : AdapterItem>(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: T)
}
