package presentation.resolution;

/**
 * BaseBindingFragment casts the fragment component to this type.
 */
public interface ResolutionFragmentInjector {
  void inject(ResolutionFragment resolutionFragment);
}
