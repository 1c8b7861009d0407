package telvanex.hd.wallpapers.presentation.subscribe;

public interface SubscriptionFragmentInjector {
  /**
   * HiltSubscriptionFragment.inject casts the result of e() to this type.
   */
  void inject(SubscriptionFragment subscriptionFragment);
}
