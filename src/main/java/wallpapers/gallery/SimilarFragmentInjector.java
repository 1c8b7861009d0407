/*
 * The one method a fragment component must offer for SimilarFragment to be injected.
 */
package wallpapers.gallery;

/**
 * HiltSimilarFragment casts the fragment component to this type.
 */
public interface SimilarFragmentInjector {
  void inject(SimilarFragment similarFragment);
}
