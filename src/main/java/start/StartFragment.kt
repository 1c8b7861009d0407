/*
 * Shows the first-run screen. Device info from the view model is bound into the name and
 * resolution views, the terms link opens the agreement dialog, and the continue button is handled
 * by the view model. Injection comes through HiltStartFragment and StartFragmentInjector.
 */
package start

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.dialog.AgreementDialogFragment
import telvanex.hd.wallpapers.databinding.FragmentStartBinding
import telvanex.hd.wallpapers.presentation.start.StartViewModel

/**
 * The onboarding: the device's name and resolution, the terms, continue.
 */
class StartFragment : HiltStartFragment<StartViewModel, FragmentStartBinding>(FragmentStartBinding::inflate) {

    override val viewModel: StartViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.observeDeviceInfo(viewLifecycleOwner) { it.bind(binding.deviceName, binding.resolution) }
        // The child fragment manager ties the dialog to this fragment, so the dialog is destroyed
        // together with it.
        binding.terms.setOnClickListener { AgreementDialogFragment.show(childFragmentManager) }
        binding.continueButton.setOnClickListener { viewModel.onContinue() }
    }
}
