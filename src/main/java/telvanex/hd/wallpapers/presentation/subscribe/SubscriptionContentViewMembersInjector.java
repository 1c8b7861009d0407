package telvanex.hd.wallpapers.presentation.subscribe;

import subscription.SubscriptionDependency;

public final class SubscriptionContentViewMembersInjector {
  public static void injectDependency(SubscriptionContentView instance,
      SubscriptionDependency dependency) {
    // Writes the field directly, so it must stay visible from this package.
    instance.dependency = dependency;
  }
}
