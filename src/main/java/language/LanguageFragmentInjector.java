package language;

/**
 * BaseBindingFragment casts the fragment component to this type.
 */
public interface LanguageFragmentInjector {
  void inject(LanguageFragment languageFragment);
}
