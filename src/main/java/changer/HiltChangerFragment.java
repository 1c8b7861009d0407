/*
 * Base class for ChangerFragment. It hands the binding inflater up to HiltFragment and sets no
 * members.
 */
package changer;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

import app.di.HiltFragment;

import kotlin.jvm.functions.Function3;

/**
 * The Hilt base of ChangerFragment: HiltFragment's logic. The graph has no members for it, so
 * nothing is injected; its view model still comes from the graph.
 */
public abstract class HiltChangerFragment<V extends ViewModel, B extends ViewBinding> extends HiltFragment<V, B> {
  HiltChangerFragment(final Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends B> bindingInflater) {
    super(bindingInflater);
  }

  /**
   * Left empty: the component is never cast here, so it needs no injector interface for this
   * fragment.
   */
  @Override
  protected void injectMembers(Object fragmentComponent) {
  }
}
