/*
 * Joins reading and saving one Boolean value into one contract.
 */
package telvanex.hd.wallpapers.presentation.wallpaper

import core.Read
import core.Save

interface SubsTopicStore : Read<Boolean>, Save<Boolean>
