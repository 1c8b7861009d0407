/*
 * Lets a Hilt fragment component inject one FeedFragment through a single typed call.
 */
package feed;

/**
 * HiltFeedFragment casts the fragment component to this type.
 */
public interface FeedFragmentInjector {
  void inject(FeedFragment feedFragment);
}
