/*
 * Lets a Hilt fragment component inject one LanguageFragment through a typed call.
 */
package language;

/**
 * HiltLanguageFragment casts the fragment component to this type.
 */
public interface LanguageFragmentInjector {
  void inject(LanguageFragment languageFragment);
}
