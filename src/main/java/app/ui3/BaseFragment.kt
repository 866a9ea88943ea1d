/*
 * Base fragment that, when a subclass supplies a deep-link config, listens on the parent fragment
 * manager for results under each configured key, and watches the user stream while its view
 * exists. From that stream it calls onUserUpdated when sign-in state or user sno changes, and
 * mirrors the cart count into Compose state. Home goes back, and cart, notification and search
 * clicks log to the screen view model's tracker before navigating.
 */
package app.ui3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableIntStateOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.activity.BaseEffectFragment
import app.activity.IntentLauncher
import app.auth2.UserRepositoryHolder
import app.coroutine.launchScoped
import app.deeplink5.DeeplinkTrack
import app.effect3.NoOpStateCallback
import app.navigation.NavigationRequest
import com.meltatec.arch.user.entity.User
import com.meltatec.feature.ably.viewmodel.viewmodel.deeplink.DeepLinkType
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import screen.ScreenViewModel
import storage.datastore.DataStorePreferences
import analytics.AnalyticsEvent
abstract class BaseFragment : BaseEffectFragment() {
    @set:Inject
    lateinit var analytics: DataStorePreferences

    @set:Inject
    lateinit var getUserFlow: UserRepositoryHolder

    // Holds whether the last seen user was signed in (not anonymous).
    var anonymousFlag: Boolean? = null
    /**
     * Last seen user's sno; while it is null (before the first user, or after a user with a null
     * sno) the sno comparison is skipped.
     */
    var userSno: String? = null

    /**
     * Compose int state mirroring the user's cart count, so composables reading it recompose when
     * it changes.
     */
    val cartBadge = mutableIntStateOf(0)

    private val viewModel: ScreenViewModel by bindLazy(viewModels<ScreenViewModel>(), NoOpStateCallback())

    open fun getDeepLinkConfig(): DeeplinkTrack? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Listeners are bound to viewLifecycleOwner and removed when the view is destroyed; a key
        // present in both lists is registered twice, the later listener replacing the earlier.
        getDeepLinkConfig()?.let { config ->
            val requestKeys = config.types + config.extraTypes
            requestKeys.forEach { key ->
                parentFragmentManager.setFragmentResultListener(
                    key.name,
                    viewLifecycleOwner,
                    DeepLinkResultListener(config, this)
                )
            }
        }
        return super.onCreateView(
            inflater,
            container,
            savedInstanceState
        )
    }

    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home is forwarded to back handling, but super's result is still returned, so this
            // method does not mark the event consumed.
            android.R.id.home -> requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection runs while the view lifecycle is at least CREATED and is cancelled along with
        // the view.
        viewLifecycleOwner.lifecycleScope.launchScoped(
            block = {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                getUserFlow.userRepository.observeUser().collectLatest { user ->
                    // Notify when the sign-in state flipped or another user signed in.
                    if (
                        (anonymousFlag != null && user.isAnonymous == anonymousFlag) ||
                        (userSno != null && user.sno != userSno)
                    ) {
                        // Example: a previous anonymous user stored the flag as false; a signed-in
                        // emission has isAnonymous false, equal to the flag, so this fires. The
                        // first emission never fires because both stored values start null.
                        onUserUpdated(user)
                    }
                    userSno = user.sno
                    // Stored inverted, which is why the check above uses equality to detect a
                    // flip.
                    anonymousFlag = !user.isAnonymous
                    cartBadge.intValue = user.cartsCount
                }
            }
        }
        )
    }

    open fun onDeepLink(
        type: DeepLinkType,
        data: Bundle
    ) = Unit

    open fun onDeepLinkWithFlag(
        type: DeepLinkType,
        data: Bundle,
        isReplace: Boolean
    ) = Unit

    open fun onUserUpdated(user: User) = Unit

    fun onCartClicked() {
        viewModel.screenContext.tracker.trackEventObject(AnalyticsEvent.CLICK_CART)
        // Runs in the fragment's lifecycleScope rather than the view's, so it outlives a destroyed
        // view.
        lifecycleScope.launch(block = CartIconLaunchLambda(
            fragment = this
        ))
    }

    fun showNotifications(
        isNotificationNavigation: Boolean
    ) {
        // The click is logged only when isNotificationNavigation is false.
        if (isNotificationNavigation.not()) {
            viewModel.screenContext.tracker.trackEventObject(AnalyticsEvent.CLICK_NOTIFICATION_ICON)
        }
        // requireContext throws if the fragment is not attached.
        IntentLauncher.launchEffect(
            context = requireContext(),
            effect = NavigationRequest(
                action = "com.meltatec.intent.action.WEB",
                extras = mapOf(
                    "url" to "notifications",
                    "title_bar" to false
                )
            )
        )
    }

    fun onSearchClicked() {
        viewModel.screenContext.tracker.trackEventObject(AnalyticsEvent.CLICK_SEARCH)
        viewModel.screenContext.navigate(
            effect = NavigationRequest(
                action = "com.meltatec.intent.action.SEARCH",
                extras = mapOf(
                    "show_keyboard" to true
                )
            )
        )
    }
}
