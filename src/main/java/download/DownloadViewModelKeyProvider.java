/*
 * Supplies the string key under which DownloadViewModel is looked up in the view model map; it
 * must equal that class's name.
 */
package download;

/**
 * The view model map key of DownloadViewModel: its fully qualified class name.
 */
public final class DownloadViewModelKeyProvider {
  public static String provide() {
    return "telvanex.hd.wallpapers.presentation.dialogs.DownloadViewModel";
  }
}
