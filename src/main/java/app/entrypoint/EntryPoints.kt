package app.entrypoint

import android.content.Context

object EntryPoints {
  /**
   * JvmStatic lets Java callers reach this without going through INSTANCE.
   */
  @JvmStatic
  fun<T> getEntryPoint(
    context: Context,
    entryPoint: Class<T>,
  ): T {
    // looks the entry point up on the component of the application context
    return dagger.hilt.EntryPoints.get(dagger.hilt.android.internal.Contexts.getApplication(context.applicationContext), entryPoint)
  }
}
