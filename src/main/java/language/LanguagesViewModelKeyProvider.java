/*
 * A stateless holder whose only method returns one constant string on every call.
 */
package language;

/**
 * The view model map key of LanguagesViewModel: its fully qualified class name.
 */
public final class LanguagesViewModelKeyProvider {
  public static String provide() {
    return "telvanex.hd.wallpapers.presentation.settings.language.LanguagesViewModel";
  }
}
