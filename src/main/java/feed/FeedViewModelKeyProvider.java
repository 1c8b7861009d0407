/*
 * A stateless holder whose only method returns the same constant string on every call.
 */
package feed;

/**
 * The view model map key of FeedViewModel: its fully qualified class name.
 */
public final class FeedViewModelKeyProvider {
  public static String provide() {
    return "telvanex.hd.wallpapers.presentation.feed.FeedViewModel";
  }
}
