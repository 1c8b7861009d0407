/*
 * Returns one constant string, so moving or renaming StartViewModel means changing it here as
 * well.
 */
package start;

/**
 * The view model map key of StartViewModel: its fully qualified class name.
 */
public final class StartViewModelKeyProvider {
  public static String provide() {
    return "telvanex.hd.wallpapers.presentation.start.StartViewModel";
  }
}
