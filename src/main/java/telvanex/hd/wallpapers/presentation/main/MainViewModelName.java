/*
 * Returns the package-qualified name of MainViewModel as a constant string.
 */
package telvanex.hd.wallpapers.presentation.main;

public final class MainViewModelName {
  public static String mainViewModelName() {
    return "telvanex.hd.wallpapers.presentation.main.MainViewModel";
  }
}
