/*
 * Shows an item's tags as one comma-separated line of clickable links in a TextView. Clicking a
 * name looks up that tag's id and asks the navigator to open info for the id and name.
 * TagViewHolderFactory builds a TagViewHolder for view type 13, and that holder passes its text
 * view to attachViewHolders.
 */
package info

import android.view.View
import android.widget.TextView
import carousel.AdapterItem
import carousel.CarouselView
import spanclick.OnTextClickListener
import spans.TextSpans.TextSpanBuilder
import telvanex.hd.wallpapers.model.Tag

class TagItem(
    private val id: Int,
    private val title: String,
    private val value: List<Tag>,
    private val navigateTag: InfoNavigator
) : AdapterItem {

    override fun getId(): String = id.toString()

    /**
     * Must stay equal to the view type that TagViewHolderFactory checks, or this item gets no tag
     * holder.
     */
    override fun getViewType(): Int = 13

    override fun getStableId(): String {
        return id.toString()
    }

    override fun attachViewHolders(vararg views: CarouselView) {
        val array: List<String> = value.map(::tagName)
        // Tag name to tag id, used to resolve a clicked link
        val tagMap = value.associate {
            tagName(it) to it.id
        }

        TextSpanBuilder()
            .append(array.joinToString(", "))
            .into(views[0] as TextView)
            .setLinks(array.joinToString(", ").split(", "))
            .setOnTextClickListener(object : OnTextClickListener {
                override fun onTagClick(v: View, text: String) {
                    // A text with no matching tag gets id 0. If two tags share a name, associate
                    // keeps the id of the last one.
                    val id = tagMap[text] ?: 0
                    navigateTag.openInfo(Pair(id, text))
                }
            }).build()
    }

    private fun tagName(type: Tag): String {
        return type.name
    }
}
