package vg

import telvanex.hd.wallpapers.Filter
import telvanex.hd.wallpapers.Screens

fun InfoScreen(id: Int) = Screens.Info(id)

/**
 * The wallpapers like the one shown: [filter] is the request the pager's item gives.
 */
fun DetailsScreen(filter: Filter) = Screens.Similar(filter)
