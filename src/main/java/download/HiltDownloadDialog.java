/*
 * Base class for DownloadDialog. It hands the binding inflater up to HiltBottomSheetFragment. When
 * the base supplies the fragment component, it injects the dialog's members through
 * DownloadDialogInjector.
 */
package download;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import app.di.HiltBottomSheetFragment;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function3;

/**
 * The Hilt base of DownloadDialog: HiltBottomSheetFragment's logic, injecting through DownloadDialogInjector.
 */
public abstract class HiltDownloadDialog<B extends ViewBinding> extends HiltBottomSheetFragment<B> {
  HiltDownloadDialog(final Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends B> bindingInflater) {
    super(bindingInflater);
  }

  /**
   * The component must implement DownloadDialogInjector, or the cast throws ClassCastException;
   * unsafeCast only changes the static type of this.
   */
  @Override
  protected void injectMembers(Object fragmentComponent) {
    ((DownloadDialogInjector) fragmentComponent).inject(UnsafeCasts.<DownloadDialog>unsafeCast(this));
  }
}
