package telvanex.hd.wallpapers.presentation.subscribe;

public interface SubscriptionFragmentInjector {
  /**
   * HiltSubscriptionFragment.inject casts the result of generatedComponent() to this type.
   */
  void inject(SubscriptionFragment subscriptionFragment);
}
