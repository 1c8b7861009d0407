/*
 * Joins reading and saving one Int value into one contract.
 */
package telvanex.hd.wallpapers.presentation.wallpaper

import core.Read
import core.Save

interface DownloadsCountStore : Read<Int>, Save<Int>
