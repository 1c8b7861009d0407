/*
 * A stateless holder whose method returns one constant string on every call.
 */
package historyscreen;

/**
 * The view model map key of HistoryViewModel: its fully qualified class name.
 */
public final class HistoryViewModelKeyProvider {
  public static String provide() {
    return "telvanex.hd.wallpapers.presentation.history.HistoryViewModel";
  }
}
