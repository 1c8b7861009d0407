/*
 * A static setter that stores a SubscriptionRepository in SubscriptionContentView's dependency
 * field, with no null check.
 */
package telvanex.hd.wallpapers.presentation.subscribe;

import subscriptiondata.SubscriptionRepository;

public final class SubscriptionContentViewMembersInjector {
  public static void injectDependency(SubscriptionContentView instance,
      SubscriptionRepository dependency) {
    instance.dependency = dependency;
  }
}
