/*
 * Lets the user pick the app language from a radio group. On first creation it checks the button
 * matching the activity's current locale, then attaches the listener. After that, each check maps
 * the button id to a language code and passes it to the activity's setLanguage. The toolbar
 * navigation click and view destruction both call the view model's clear.
 */
package language

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.fragment.app.viewModels
import app.util.checkWithoutListener
import telvanex.hd.wallpapers.R
import telvanex.hd.wallpapers.databinding.FragmentLanguageBinding
import telvanex.hd.wallpapers.presentation.base.BaseActivity
import telvanex.hd.wallpapers.presentation.settings.language.LanguagesViewModel

class LanguageFragment : HiltLanguageFragment<LanguagesViewModel, FragmentLanguageBinding>(
    FragmentLanguageBinding::inflate
) {

    override val viewModel: LanguagesViewModel by viewModels()

    /**
     * Kept in a field so the same listener instance goes to both checkWithoutListener and
     * setOnCheckedChangeListener.
     */
    private val checkedChangeListener =
        RadioGroup.OnCheckedChangeListener { rg, checkedId -> onLanguageChecked(rg, checkedId) }

    private fun selectCurrentLanguage() {
        // Any language code not listed, for example "it", falls back to the English item. This
        // table must stay in step with the one in applyLanguage.
        val selectedRadioButtonId =
            when ((requireActivity() as BaseActivity<*>).getLocale().language) {
                "zh" -> R.id.china_item
                "de" -> R.id.deutsch_item
                "es" -> R.id.espanol_item
                "fr" -> R.id.fr_item
                "pt" -> R.id.pt_item
                "ru" -> R.id.russia_item
                "uk" -> R.id.ukraine_item
                else -> R.id.english_item
            }

        binding.langGroup.checkWithoutListener(selectedRadioButtonId, checkedChangeListener)
    }

    private fun onLanguageChecked(radioGroup: RadioGroup, checkedId: Int) {
        applyLanguage(checkedId)
    }

    private fun onNavigationClick(view: View) {
        viewModel.clear()
    }

    private fun applyLanguage(checkedId: Int) {
        // Unlisted ids map to "en", including -1, which RadioGroup reports when its selection is
        // cleared.
        val language = when (checkedId) {
            R.id.china_item -> "zh"
            R.id.deutsch_item -> "de"
            R.id.espanol_item -> "es"
            R.id.fr_item -> "fr"
            R.id.pt_item -> "pt"
            R.id.russia_item -> "ru"
            R.id.ukraine_item -> "uk"
            else -> "en"
        }

        (requireActivity() as BaseActivity<*>).setLanguage(language)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // При первом открытии фрагмента, вызываем установку текущего языка
        if (savedInstanceState == null) {
            selectCurrentLanguage()
        }
        binding.toolbar.setNavigationOnClickListener { onNavigationClick(it) }
        // The listener is attached only after selectCurrentLanguage, so checking the initial
        // button cannot call this fragment's applyLanguage.
        binding.langGroup.setOnCheckedChangeListener(checkedChangeListener)
    }
}
