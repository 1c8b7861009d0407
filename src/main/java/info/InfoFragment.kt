/*
 * Shows a picture's info as a list: the picture id comes from the arguments set by newInstance,
 * the view model is asked to fetch it, and each observed state is handed to the adapter through
 * onResult.
 */
package info

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import kotlin.reflect.KProperty
import app.util.LazyDelegate
import app.util.withArguments
import telvanex.hd.wallpapers.databinding.FragmentInfoDialogBinding
import telvanex.hd.wallpapers.presentation.wallpaper.info.InfoViewModel

class InfoFragment :
    HiltInfoFragment<FragmentInfoDialogBinding>(FragmentInfoDialogBinding::inflate) {

    // Reads the id from the fragment arguments, falling back to 0
    private val pic: Int by LazyDelegate { thisRef: Fragment, property: KProperty<*> ->
        val value = thisRef.arguments?.get(ARG_ID) ?: 0
        // Any non-Int value stored under the key fails here rather than being passed on as an id.
        if (value !is Int) {
            throw ClassCastException("Property for $ARG_ID has different class type")
        }
        value
    }

    val viewModel by viewModels<InfoViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(
            InfoAdapter()
        ) {
            binding.recyclerView.layoutManager =
                LinearLayoutManager(requireContext())
            binding.recyclerView.adapter = this
            // The observer is tied to the view lifecycle and is registered before fetch is called
            // below.
            viewModel.state.observe(viewLifecycleOwner) {
                it.onResult(this)
            }
        }
        viewModel.fetch(pic)
    }

    companion object {
        private const val ARG_ID = "arg_id"

        fun newInstance(
            id: Int
        ) = InfoFragment().withArguments(ARG_ID to id)
    }
}
