/*
 * Base fragment that pairs a ViewModel supplied by the subclass with a view binding. The binding
 * is inflated in onCreateView and dropped in onDestroyView. The class also offers no-op hooks that
 * subclasses may override.
 */
package telvanex.hd.wallpapers.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<V, B>(
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> B
) : Fragment() where V : ViewModel, B : ViewBinding {

    private var _binding: B? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * NullPointerException from the !!.
     */
    protected val binding: B get() = _binding!!

    abstract val viewModel: V

    open fun onViewBound() {}

    /**
     * Called when the tab that shows this screen is selected again.
     */
    open fun scrollToTop() {}

    /**
     * Called on a back press before the screen is popped.
     */
    open fun onBackPressed() {}

    open fun onPathSelected(path: String) {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false, so the fragment manager adds the returned root to the container
        // itself.
        _binding = bindingInflater(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
