/*
 * Returns MainViewModelName's string; the null check always passes because that name is a literal.
 */
package telvanex.hd.wallpapers.presentation.main;

import dagger.internal.Preconditions;

public final class MainViewModelKeyProvider {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MainViewModelName.mainViewModelName());
  }
}
