package telvanex.hd.wallpapers.presentation.main;

public final class MainViewModelKeyProvider implements qa.a_2 {
  public static String mainViewModelKey() {
    // Depends only on the name literal, so changing that string changes the key.
    return pa.b_2.c(MainViewModelName.mainViewModelName());
  }
}
