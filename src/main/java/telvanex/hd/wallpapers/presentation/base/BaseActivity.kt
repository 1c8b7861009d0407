package telvanex.hd.wallpapers.presentation.base

/**
 * The app's activity base under the name its screens cast to.
 */
typealias BaseActivity<B> = BaseBindingActivity<B>
