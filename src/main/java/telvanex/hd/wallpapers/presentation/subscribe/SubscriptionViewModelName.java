/*
 * Returns the package-qualified name of SubscriptionViewModel as a constant string.
 */
package telvanex.hd.wallpapers.presentation.subscribe;

public final class SubscriptionViewModelName {
  public static String subscriptionViewModelName() {
    return "telvanex.hd.wallpapers.presentation.subscribe.SubscriptionViewModel";
  }
}
