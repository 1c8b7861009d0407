/*
 * A stateless holder whose method returns one constant string on every call.
 */
package info;

/**
 * The view model map key of InfoViewModel: its fully qualified class name.
 */
public final class InfoViewModelKeyProvider {
  public static String provide() {
    return "telvanex.hd.wallpapers.presentation.wallpaper.info.InfoViewModel";
  }
}
