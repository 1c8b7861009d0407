/*
 * The one inject call through which the fragment component fills in a CategoriesFragment's
 * members.
 */
package categories;

/**
 * HiltCategoriesFragment casts the fragment component to this type.
 */
public interface CategoriesFragmentInjector {
  void inject(CategoriesFragment categoriesFragment);
}
