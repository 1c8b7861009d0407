/*
 * Shows the terms page as a full-screen dialog with a WebView and a closing toolbar. onCreate
 * applies the full-screen style, and onCreateView inflates and keeps the binding. onViewCreated
 * starts the page load and wires the toolbar, and onResume stretches the window and sets its
 * animation. The WebView client hides the progress bar when a page finishes and keeps followed
 * links inside the same WebView.
 */
package app.dialog

import android.annotation.TargetApi
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.util.Urls
import telvanex.hd.wallpapers.databinding.AgreementDialogBinding
import telvanex.hd.wallpapers.R

class AgreementDialogFragment : DialogFragment() {

    companion object {

        fun show(fragmentManager: FragmentManager) {
            AgreementDialogFragment().show(fragmentManager, "agreement_dialog")
        }
    }

    /**
     * Set in onCreateView and read only through null checks, so a callback that runs without a
     * binding does nothing.
     */
    private var binding: AgreementDialogBinding? = null
    private val webViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            binding?.progressBar?.visibility = View.GONE
        }

        // Loading the URL here and returning true keeps followed links in this WebView instead of
        // handing them to another app.
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }

        // API 24 and later call this request-based overload; it behaves the same as the string
        // overload.
        @TargetApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(
            view: WebView, request: WebResourceRequest
        ): Boolean {
            view.loadUrl(request.url.toString())
            return true
        }
    }

    private fun setupWebView() {
        binding?.webView?.apply {
            // The address is the base URL followed directly by terms; no separator is added here.
            loadUrl(Urls.getBaseUrl() + "terms")
            webViewClient = this@AgreementDialogFragment.webViewClient
        }
    }

    private fun onNavigationClick(view: View) = dismiss()

    private fun onMenuClick(item: MenuItem): Boolean {
        dismiss()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val v = AgreementDialogBinding.inflate(inflater, container, false)
        binding = v

        return v.root
    }

    /**
     * Sizes the dialog window to fill the screen each time the dialog resumes.
     */
    override fun onResume() {
        super.onResume()
        dialog?.let { dialog ->
            dialog.window?.apply {
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                setWindowAnimations(R.style.AppTheme_Slide)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWebView()
        // Returns early when no binding exists; setupWebView above already skipped its work in
        // that case.
        val binding = binding ?: return

        binding.toolbar.apply {
            setNavigationOnClickListener(::onNavigationClick)
            setTitle(R.string.privacy_policy)
            setOnMenuItemClickListener(::onMenuClick)
        }
    }
}
