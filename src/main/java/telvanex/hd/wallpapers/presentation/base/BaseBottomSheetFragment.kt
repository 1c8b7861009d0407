/*
 * Base bottom-sheet dialog fragment that inflates a view binding and applies the theme given by
 * themeResId. Each time the dialog is shown, it sets the sheet's height to sheetHeight and opens
 * the sheet fully expanded. The binding lives only between onCreateView and onDestroyView.
 * setStyle runs in onCreate, before the dialog is built, so the theme applies to it.
 */
package telvanex.hd.wallpapers.presentation.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import telvanex.hd.wallpapers.R

abstract class BaseBottomSheetFragment<B : ViewBinding>(
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> B
) : BottomSheetDialogFragment() {

    /**
     * Subclasses override this to give the sheet a fixed or MATCH_PARENT height; the default lets
     * the content decide.
     */
    open val sheetHeight: Int get() = ViewGroup.LayoutParams.WRAP_CONTENT
    open val themeResId: Int get() = R.style.AppBottomSheetDialogTheme

    private var _binding: B? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, because
     * _binding is null then.
     */
    protected val binding: B get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, themeResId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = bindingInflater(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The sheet is set up in the show listener, so sizing and behaviour are applied each time
        // the dialog is shown, after its views exist.
        return super.onCreateDialog(savedInstanceState).also { dialog ->
            dialog.setOnShowListener { setupBottomSheet(dialog, this@BaseBottomSheetFragment) }
        }
    }

    private fun setupBottomSheet(dialog: Dialog, fragment: BaseBottomSheetFragment<*>) {
        // The !! throws if the dialog has no view with this id.
        val bottomSheet = dialog.findViewById<View>(telvanex.hd.wallpapers.R.id.design_bottom_sheet)!!

        bottomSheet.layoutParams = bottomSheet.layoutParams.apply {
            height = fragment.sheetHeight
        }

        BottomSheetBehavior.from(bottomSheet).apply {
            fragment.configureBehavior(this)
        }
    }

    private fun configureBehavior(behavior: BottomSheetBehavior<View>) {
        behavior.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            // With skipCollapsed, hiding the sheet goes straight from expanded to hidden without
            // stopping at the collapsed height.
            skipCollapsed = true
            isDraggable = true
        }
    }
}
