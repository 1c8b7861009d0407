/*
 * The one inject call through which the fragment component fills in a DownloadDialog's members.
 */
package download;

/**
 * HiltDownloadDialog casts the fragment component to this type.
 */
public interface DownloadDialogInjector {
  void inject(DownloadDialog downloadDialog);
}
