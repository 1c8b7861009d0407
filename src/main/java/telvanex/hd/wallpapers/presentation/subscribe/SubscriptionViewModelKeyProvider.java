package telvanex.hd.wallpapers.presentation.subscribe;

public final class SubscriptionViewModelKeyProvider implements qa.a_2 {
  public static String subscriptionViewModelKey() {
    // Depends only on the name literal, so editing that string changes the key.
    return pa.b_2.c(SubscriptionViewModelName.subscriptionViewModelName());
  }
}
