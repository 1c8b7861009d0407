/*
 * Gives a view component a single method through which it fills a SubscriptionContentView's
 * injected members.
 */
package telvanex.hd.wallpapers.presentation.subscribe;

/**
 * HiltSubscriptionContentView casts the view component to this type.
 */
public interface SubscriptionContentViewInjector {
  void inject(SubscriptionContentView subscriptionContentView);
}
