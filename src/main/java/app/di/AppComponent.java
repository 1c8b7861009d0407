/*
 * Declares the application-level component type; it exposes the entry points the Hilt runtime
 * reads from the application and the member injection of App.
 */
package app.di;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import telvanex.hd.wallpapers.App;

/**
 * The app-wide component: the entry points the Hilt runtime reads from the application, and the
 * injection of App.
 */
public abstract class AppComponent implements SingletonComponent, GeneratedComponent,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
  /**
   * Called once, from BaseApplication.inject, with the application cast to App.
   */
  public abstract void inject(App app);
}
