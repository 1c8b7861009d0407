/*
 * Builds one home row per filter; Rows gives each row an action that navigates with a FilterModel
 * made of the row's id and title.
 */
package homedata

import app.home.HomeRowItem
import carousel.AdapterItem
import navigation.NavigateFilter
import telvanex.hd.wallpapers.Filter

/**
 * How a home filter is shown: a row of its samples whose title opens the filter's wallpapers.
 */
interface HomeOption {

    fun row(id: Int, title: String, samples: List<AdapterItem>, navigator: NavigateFilter): AdapterItem

    class Rows : HomeOption {
        /**
         * The lambda captures id and title, so each row opens its own filter.
         */
        override fun row(id: Int, title: String, samples: List<AdapterItem>, navigator: NavigateFilter): AdapterItem =
            HomeRowItem(id, title, samples) { navigator.navigate(Filter.FilterModel(id, title)) }
    }
}
