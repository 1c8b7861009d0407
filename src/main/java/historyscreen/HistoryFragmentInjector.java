/*
 * Lets a Hilt fragment component inject one HistoryFragment through a typed call.
 */
package historyscreen;

/**
 * HiltHistoryFragment casts the fragment component to this type.
 */
public interface HistoryFragmentInjector {
  void inject(HistoryFragment historyFragment);
}
