/*
 * Hosts the offerwall list page in a web view whose toolbar uses list-specific back and support
 * handlers. The page URL comes from the view model's url flow, not from the intent. Postbacks are
 * collected on every resume, and installed packages are observed when resumed. An install receiver
 * is registered in onCreate and unregistered in onDestroy. Navigation events reach the page
 * through requestEvent: onNativeBack from initWebView, and tab and tag changes from onNewIntent. A
 * console error showing the page lacks its native message handler switches initWebView to
 * finishing the activity instead.
 */
package co.vellezo.offerwall.base.ui.web

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import co.vellezo.offerwall.Vellezo
import co.vellezo.offerwall.base.presenter.vellezoViewModels
import co.vellezo.offerwall.base.presenter.base.AOViewModel
import co.vellezo.offerwall.base.presenter.web.AOListWebViewModel
import co.vellezo.offerwall.base.presenter.web.AOWebViewModel
import co.vellezo.offerwall.base.receiver.AOInstallReceiver
import co.vellezo.offerwall.base.receiver.register
import co.vellezo.offerwall.base.receiver.unRegister
import co.vellezo.offerwall.base.ui.InstallPackageObserver
import co.vellezo.offerwall.base.ui.InstallReceiverFactory2
import co.vellezo.offerwall.base.ui.ListWebBackPressedLambda
import co.vellezo.offerwall.base.ui.ListWebSupportClickLambda
import co.vellezo.offerwall.base.ui.LoadUrlAction
import co.vellezo.offerwall.base.ui.PostbackCollector
import co.vellezo.offerwall.base.ui.repeatWhenResumed
import co.vellezo.offerwall.base.ui.WebBaseActivity
import co.vellezo.offerwall.base.ui.whenResumed
import kotlinx.coroutines.launch
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

internal class ListWebActivity : WebBaseActivity() {
    override val viewModel: AOListWebViewModel by vellezoViewModels(AOListWebViewModel::class)
    private val installReceiver: AOInstallReceiver by lazy(InstallReceiverFactory2(this))
    /**
     * Starts true, and only shouldInterceptMessage changes it (to false). Nothing here resets it,
     * so from then on initWebView finishes the activity.
     */
    var nativeBackEnabled = true

    /**
     * Does nothing, so intent extras never choose the URL; the url collector in onCreate loads the
     * page instead.
     */
    override fun loadUrlFromIntent() {}

    override fun onLoadingStateChanged(title: String, isSupportVisible: Boolean) {
        binding.aoInAppToolbar.configure(title, isSupportVisible, ListWebBackPressedLambda(this), ListWebSupportClickLambda(this))
    }

    override fun reloadPage() {
        binding.webView.reload()
    }

    override fun initWebView() {
        if (!nativeBackEnabled)
            finish()
        else
            requestEvent("navigation", "onNativeBack", null)
    }

    override fun initViews() {
        binding.aoInAppToolbar.configure(Vellezo.config.offerwallListTitle, true, ListWebBackPressedLambda(this), ListWebSupportClickLambda(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered after super.onCreate and paired with unRegister in onDestroy, so the receiver
        // is held only while the activity exists.
        installReceiver.register(this)
        // These jobs run in lifecycleScope and are cancelled when the activity is destroyed.
        // The list page loads from the view model's URL (the list URL with this screen's arguments).
        lifecycleScope.launch { viewModel.url.collect(LoadUrlAction(this@ListWebActivity)) }
        lifecycleScope.launch { repeatWhenResumed { PostbackCollector(this@ListWebActivity)(this) } }
        whenResumed(InstallPackageObserver(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        installReceiver.unRegister(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Runs only when the tabSlug extra is present. A null tabSlug value falls back to "all",
        // and a missing tagSlug is sent as a JSON null.
        if(intent.hasExtra("tabSlug")) {
            val tabSlug= intent.getStringExtra("tabSlug") ?: "all"
            val tagSlug= intent.getStringExtra("tagSlug")
            requestEvent("navigation", "onTabAndTagSlugChange", buildJsonObject {
                put("tabSlug", tabSlug)
                put("tagSlug", tagSlug)
            })
        }
    }

    override fun shouldInterceptMessage(message: String): Boolean = when {
        // Must match the whole string exactly; any other console message returns false and changes
        // nothing.
        message.contentEquals("Uncaught TypeError: window.handleNativeMessage is not a function") -> {
            nativeBackEnabled = false
            true
        }
        else -> false
    }
}
