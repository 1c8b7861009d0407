/*
 * Builds a home list adapter whose only delegate is a RowDelegate sharing the given view pool and
 * an UnknownViewHolderFactory.
 */
package app.home

import androidx.recyclerview.widget.RecyclerView
import carousel.GenericAdapter
import carousel.ViewHolderFactory
import rows.RowDelegate
import telvanex.hd.wallpapers.presentation.base.DelegatesManager

class HomeAdapter(
  viewPool: RecyclerView.RecycledViewPool,
) : GenericAdapter.Base(
  DelegatesManager(RowDelegate(viewPool, ViewHolderFactory.UnknownViewHolderFactory())),
)
