/*
 * Lets a Hilt fragment component inject one InfoFragment through a typed call.
 */
package info;

/**
 * HiltInfoFragment casts the fragment component to this type.
 */
public interface InfoFragmentInjector {
  void inject(InfoFragment infoFragment);
}
