/*
 * Supplies the string key under which ChangerViewModel is looked up in the view model map; it must
 * equal that class's name.
 */
package changer;

/**
 * The view model map key of ChangerViewModel: its fully qualified class name.
 */
public final class ChangerViewModelKeyProvider {
  public static String provide() {
    return "telvanex.hd.wallpapers.presentation.changer.ChangerViewModel";
  }
}
