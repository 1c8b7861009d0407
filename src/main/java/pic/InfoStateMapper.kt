/*
 * Maps a picture's details to four info rows with fixed ids 0 to 3, in list order, each given the
 * same navigator and a label from string resources. The resolution row joins width and height, so
 * 1920 and 1080 read "1920 x 1080".
 */
package pic

import app.di.ResourceProvider
import info.InfoNavigator
import info.PicItem
import info.TagItem
import telvanex.hd.wallpapers.R
import telvanex.hd.wallpapers.model.Tag
import telvanex.hd.wallpapers.presentation.wallpaper.info.InfoState

/**
 * The info sheet's rows: resolution, author, the source link (row 2, which opens) and the tags.
 */
class InfoStateMapper(
    private val navigator: InfoNavigator,
    private val resources: ResourceProvider,
) : PicResult.Mapper<InfoState> {

    override fun map(id: Int, width: Int, height: Int, author: String, source: String, tags: List<Tag>): InfoState =
        InfoState.LoadedInfoState(
            listOf(
                PicItem(0, resources.getString(R.string.info_resolution), "$width x $height", navigator),
                PicItem(1, resources.getString(R.string.info_author), author, navigator),
                PicItem(2, resources.getString(R.string.info_source), source, navigator),
                TagItem(3, resources.getString(R.string.info_tags), tags, navigator),
            )
        )
}
