/*
 * Base activity that routes deep links, activity results, user changes and back-button tracking to
 * its subclasses, and supplies Compose locals for cart count and cart/search clicks. onCreate
 * collects the observed user while the lifecycle is at least CREATED. Each emission is checked
 * against the stored anonymous flag and sno to decide whether onUserChanged runs, and then updates
 * the cart-count state that renderScreen publishes. Deep links come from the launch intent on a
 * fresh create and from onNewIntent, pass through the onDeepLink hook and then go out as a
 * fragment result. Font scale is capped at 1.3 before the base context attaches.
 */
package app.injection

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.addCallback
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import activity.ActivityResultHandler
import app.activity.EffectActivity
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.auth2.UserRepositoryHolder
import app.coroutine.launchScoped
import app.effect3.NoOpStateCallback
import app.factory.LocalCartCount
import app.factory.LocalOnCartClick
import app.factory.LocalOnSearchClick
import storage.datastore.DataStorePreferences
import app.ui2.AppProviders
import app.util2.LifecycleCallbackObserver
import com.meltatec.arch.user.entity.User
import com.meltatec.feature.ably.viewmodel.viewmodel.deeplink.DeepLinkType
import com.facebook.react.ReactApplication
import com.facebook.react.ReactHost
import com.facebook.react.ReactInstanceEventListener
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import screen.ScreenViewModel

abstract class BaseActivity : EffectActivity() {

    /**
     * Gets the first chance at every activity result in onActivityResult.
     */
    @Inject
    lateinit var authProvider: ActivityResultHandler

    /**
     * Source of the user flow collected in onCreate.
     */
    @Inject
    lateinit var getUserFlow: UserRepositoryHolder

    @Inject
    lateinit var analyticsTracker: DataStorePreferences

    // Holds the negated anonymous flag of the last seen user
    private var lastAnonymousFlag: Boolean? = null
    /**
     * sno of the last seen user; it stays null until the first emission, so the first user never
     * counts as an identifier change.
     */
    private var lastSno: String? = null

    /**
     * Without this name, the JVM getter of this private property would be getViewModel and clash
     * with the protected getViewModel function below.
     */
    @get:JvmName("screenViewModel")
    private val viewModel by effectLazy(
        ViewModelLazy(
            ScreenViewModel.ScreenViewModelImpl::class,
            { viewModelStore },
            { defaultViewModelProviderFactory },
            { defaultViewModelCreationExtras },
        ),
        NoOpStateCallback(),
    )

    /**
     * Read by renderScreen and written by updateCartsCount; because it is snapshot state, a write
     * recomposes readers of LocalCartCount.
     */
    private val cartsCountState = mutableIntStateOf(0)

    /**
     * Returns without effect when the intent, its extras or a matching DeepLinkType is missing;
     * the type must equal an enum name exactly, so an unknown "__DEEPLINK_TYPE" value is ignored.
     */
    private fun handleDeepLink(newIntent: Intent?, isNewIntentFlag: Boolean) {
        if (newIntent == null) return
        val extraBundle = newIntent.extras ?: return
        val deepLinkTypeString = extraBundle.getString("__DEEPLINK_TYPE")
        val deepLinkType =
            DeepLinkType.values().firstOrNull { it.name == deepLinkTypeString } ?: return

        // The hook runs before the new-intent flag is written, and the same Bundle instance is
        // then passed on.
        onDeepLink(deepLinkType, extraBundle, isNewIntentFlag)

        extraBundle.putBoolean("__IS_NEW_INTENT_DEEPLINK", isNewIntentFlag)
        // Fragments listening on the key equal to the enum name receive the extras with the added
        // flag.
        supportFragmentManager.setFragmentResult(deepLinkType.name, extraBundle)
    }

    protected open fun onDeepLink(deepLinkType: DeepLinkType, data: Bundle, isNewIntentFlag: Boolean) {
        // empty
    }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A consumed result skips super; final so subclasses cannot bypass this check.
        if (authProvider.handleActivityResult(requestCode, resultCode, data)) {
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    protected open fun updateCartsCount(user: User) {
        cartsCountState.intValue = user.cartsCount
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this activity as lifecycle owner, so the callback is only active while
        // the activity is started.
        onBackPressedDispatcher.addCallback(this, onBackPressed = BackPressedCallback(this))
        lifecycleScope.launchScoped {
            // Collection is cancelled when the lifecycle drops below CREATED and restarts when it
            // returns; collectLatest cancels a still-running block when a newer user arrives.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                getUserFlow.userRepository.observeUser().collectLatest { user ->
                    val anonymousChanged =
                        lastAnonymousFlag?.let { it == user.isAnonymous } ?: false
                    val identifierChanged = lastSno?.let { it != user.sno } ?: false
                    // Because the stored flag is negated, equality means the anonymous state
                    // flipped. For example, a previous anonymous user stores false, and a
                    // signed-in user (isAnonymous false) gives false == false, so onUserChanged
                    // runs. Both checks are false on the first emission.
                    if (anonymousChanged || identifierChanged) {
                        onUserChanged(user)
                    }
                    // Stored only after the comparison so the next emission compares against this
                    // user.
                    lastAnonymousFlag = user.isAnonymous.not()
                    lastSno = user.sno
                    // Runs on every emission, including the first, whether or not onUserChanged
                    // fired.
                    updateCartsCount(user)
                }
            }
        }
        // Skipped on recreation from saved state so the launch deep link is not delivered twice.
        if (savedInstanceState == null) {
            handleDeepLink(intent, isNewIntentFlag = false)
        }
    }

    protected open fun onUserChanged(user: User) {
    }

    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
        handleDeepLink(newIntent, isNewIntentFlag = true)
    }

    /**
     * Sent as the IS_LAST_ACTIVITY param in trackBackButtonClick; subclasses override it to report
     * true.
     */
    protected open fun isLastActivity() = false

    @Composable
    protected fun renderContent(content: @Composable () -> Unit) {
        AppProviders.Providers {
            renderScreen(content)
        }
    }

    @Composable
    protected fun renderScreen(content: @Composable () -> Unit) {
        // The handlers are remembered with this activity as key, so they keep identity across
        // recompositions.
        CompositionLocalProvider(
            LocalCartCount provides cartsCountState.intValue,
            LocalOnCartClick provides remember(this@BaseActivity) { CartClickHandler(this@BaseActivity) },
            LocalOnSearchClick provides remember(this@BaseActivity) { SearchClickHandler(this@BaseActivity) },
            content = content,
        )
    }

    protected fun getViewModel() = viewModel

    fun trackBackButtonClick() {
        val tracker = getViewModel().screenContext.tracker
        val isLastActivity = isLastActivity()
        tracker.trackEventObjectWithDefaults(
            AnalyticsEvent.CLICK_BACK_BUTTON,
            params = mapOf(
                AnalyticsParam.ProductParamKey.IS_LAST_ACTIVITY.withValue(isLastActivity),
            ),
        )
    }

    protected fun initReactHost() {
        // The cast throws ClassCastException if the application does not implement
        // ReactApplication.
        val reactHost = (this.application as ReactApplication).reactHost
        // Resumes any React context that becomes ready later, with this activity as host.
        val reactInstanceEventListener = ReactInstanceEventListener {
            it.onHostResume(this)
        }
        reactHost.addReactInstanceEventListener(reactInstanceEventListener)
        // Covers a context that was already ready before the listener was added.
        reactHost.currentReactContext?.onHostResume(this)
        reactHost.start()
        // Removes the listener on ON_DESTROY so the host no longer holds a listener that captures
        // this activity.
        lifecycle.addObserver(
            LifecycleCallbackObserver(
                Lifecycle.Event.ON_DESTROY,
                this,
                app.injection.ReactInstanceListenerRemover(reactHost, reactInstanceEventListener),
            ),
        )
    }

    private class ReactInstanceListenerRemover(
        private val reactHost: ReactHost,
        private val reactInstanceEventListener: ReactInstanceEventListener,
    ) : Function2<LifecycleOwner, Lifecycle.Event, Unit> {
        /**
         * Ignores owner and event; the removal runs whenever it is invoked.
         */
        override fun invoke(owner: LifecycleOwner, event: Lifecycle.Event) {
            reactHost.removeReactInstanceEventListener(reactInstanceEventListener)
        }
    }

    final override fun attachBaseContext(base: Context?) {
        // Falls back to 1 when base is null, so no override is applied.
        val userScale = base?.resources?.configuration?.fontScale ?: 1F
        val calculatedScale = (userScale - 1.3F)
        // Example: a system scale of 1.5 gives 0.2 > 0, so fontScale becomes 1.3; a scale of 1.3
        // or less leaves the configuration unchanged.
        if (calculatedScale > 0) {
            // Set here, before resources exist, because ContextThemeWrapper throws if an override
            // configuration is applied after resources are created.
            applyOverrideConfiguration(
                base?.resources?.configuration?.let {
                    Configuration(it).apply {
                        fontScale = 1.3F
                    }
                },
            )
        }
        super.attachBaseContext(base)
    }
}
