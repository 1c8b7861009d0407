package app.di;

import dagger.hilt.internal.GeneratedComponent;

/**
 * For views that need their fragment's bindings. No view of the graph asks for one.
 */
public abstract class ViewWithFragmentComponent
    implements dagger.hilt.android.components.ViewWithFragmentComponent, GeneratedComponent {
}
