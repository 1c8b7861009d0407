/*
 * The fragment component implements this, and one call fills a StartFragment's injected members.
 */
package start;

/**
 * HiltStartFragment casts the fragment component to this type.
 */
public interface StartFragmentInjector {
  void inject(StartFragment startFragment);
}
