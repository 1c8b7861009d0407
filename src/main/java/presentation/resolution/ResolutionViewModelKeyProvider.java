/*
 * Holds no state; provide returns the same constant on every call, with no lookup or reflection.
 */
package presentation.resolution;

/**
 * The view model map key of ResolutionViewModel: its fully qualified class name.
 */
public final class ResolutionViewModelKeyProvider {
  public static String provide() {
    return "telvanex.hd.wallpapers.presentation.settings.resolution.ResolutionViewModel";
  }
}
