/*
 * A single-method contract the fragment component implements to inject a ResolutionFragment.
 */
package presentation.resolution;

/**
 * HiltResolutionFragment casts the fragment component to this type.
 */
public interface ResolutionFragmentInjector {
  void inject(ResolutionFragment resolutionFragment);
}
