/*
 * A screen whose view model is created lazily from the fragment's view model store. Its toolbar
 * back arrow calls the view model's clear.
 */
package changer

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import telvanex.hd.wallpapers.databinding.FragmentChangerBinding
import telvanex.hd.wallpapers.presentation.changer.ChangerViewModel

/**
 * The wallpaper changer's screen. Its view model holds nothing but the way back.
 */
class ChangerFragment : HiltChangerFragment<ChangerViewModel, FragmentChangerBinding>(FragmentChangerBinding::inflate) {

    override val viewModel: ChangerViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Going back is handled by clear on the view model, not by the fragment manager.
        binding.toolbar.setNavigationOnClickListener { viewModel.clear() }
    }
}
