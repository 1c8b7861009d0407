/*
 * The compiler does not check this string, so moving or renaming SimilarViewModel means editing it
 * by hand.
 */
package wallpapers.gallery;

/**
 * The view model map key of SimilarViewModel: its fully qualified class name.
 */
public final class SimilarViewModelKeyProvider {
  public static String provide() {
    return "telvanex.hd.wallpapers.presentation.wallpapers.SimilarViewModel";
  }
}
