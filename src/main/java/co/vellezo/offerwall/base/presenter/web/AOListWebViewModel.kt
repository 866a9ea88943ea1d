/*
 * Builds the web address for the offer list screen and runs install postbacks for it. The
 * navigation arguments in SavedStateHandle are added to the address once as query parameters. They
 * are then swapped for the built address, and url publishes the result. On creation the class
 * collects stored install packages, and processInstallPackagePostback posts back each one that is
 * installed. sendInstallPackage queues package names that the screen reads through installPackage.
 * Creation and clearing notify the VellezoBase open and close listeners.
 */
package co.vellezo.offerwall.base.presenter.web

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import co.vellezo.offerwall.base.VellezoBase
import co.vellezo.offerwall.common.log.AOLogger
import co.vellezo.offerwall.core.data.repo.AdsRepository
import co.vellezo.offerwall.core.data.repo.ConfigsRepository
import co.vellezo.offerwall.core.data.repo.EventTrackingRepository
import co.vellezo.offerwall.core.data.repo.GoogleAdIdRepository
import co.vellezo.offerwall.core.data.repo.ImpressionRepository
import co.vellezo.offerwall.core.data.repo.InstallPackageRepository
import co.vellezo.offerwall.core.data.repo.ParameterRepository
import co.vellezo.offerwall.core.data.repo.ParticipateRepository
import co.vellezo.offerwall.core.data.repo.PostbackRepository
import co.vellezo.offerwall.core.data.repo.SessionRepository
import co.vellezo.offerwall.core.data.repo.UriHandlerRepository
import co.vellezo.offerwall.core.data.repo.UserRepository
import co.vellezo.offerwall.core.data.repo.ValueRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

internal class AOListWebViewModel(
    googleAdIdRepository: GoogleAdIdRepository,
    userRepository: UserRepository,
    adsRepository: AdsRepository,
    trackingRepository: EventTrackingRepository,
    sessionRepository: SessionRepository,
    impressionRepository: ImpressionRepository,
    valueRepository: ValueRepository,
    uriHandlerRepository: UriHandlerRepository,
    configsRepository: ConfigsRepository,
    private val parameterRepository: ParameterRepository,
    private val participateRepository: ParticipateRepository,
    private val postbackRepository: PostbackRepository,
    private val installPackageRepository: InstallPackageRepository,
    private val savedStateHandle: SavedStateHandle,
) : AOWebViewModel(
    googleAdIdRepository = googleAdIdRepository,
    userRepository = userRepository,
    parameterRepository = parameterRepository,
    adsRepository = adsRepository,
    eventTrackingRepository = trackingRepository,
    sessionRepository = sessionRepository,
    uriHandlerRepository = uriHandlerRepository,
    impressionRepository = impressionRepository,
    configsRepository = configsRepository,
    valueRepository = valueRepository,
    participateRepository = participateRepository,
    installPackageRepository = installPackageRepository,
    postbackRepository = postbackRepository
) {

    init {
        VellezoBase.openListener?.open()
        processInstallPackage()
    }

    val url: StateFlow<String> = savedStateHandle.getStateFlow(
        key = KEY_VIEW_URL,
        initialValue = ""
    ).map { url ->
        processUrl(url)
    }.catch { error ->
        AOLogger.e("Error fetching list URL: ${error.message}")
        // Nothing is emitted here, so the flow ends and url keeps its last value.
        sendEvent(AOWebEvent.Finish)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(STOP_TIME_OUT_MILLISECOND),
        initialValue = ""
    )

    /**
     * No replay is set, so a completion emitted while nothing is subscribed reaches no one.
     */
    val postbackCompleted: SharedFlow<Unit> = postbackRepository.postbackCompleted.shareIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(STOP_TIME_OUT_MILLISECOND)
    )

    /**
     * receiveAsFlow gives each name to only one collector, and send suspends once the buffer is
     * full.
     */
    private val _installPackage = Channel<String>(capacity = Channel.BUFFERED)
    val installPackage = _installPackage.receiveAsFlow()

    companion object {
        // Upstream flows keep running for 5 s after the last subscriber leaves, so a brief
        // resubscription does not restart them.
        private const val STOP_TIME_OUT_MILLISECOND = 5000L
        const val KEY_SELECTED_TAB_SLUG = "tabSlug"
        const val KEY_SELECTED_TAG_SLUG = "tagSlug"
        const val KEY_VIEW_URL = "viewUrl"
        const val KEY_FROM = "from"
        const val KEY_KEEP_PARENT = "keepParent"
        const val KEY_AD_ID = "adId"
        // Holds the address that processUrl produced, so processUrl can tell it from a new one.
        private const val KEY_BUILT_URL = "builtViewUrl"
    }

    /**
     * -1 means no ad id, and processUrl then leaves adId out.
     */
    private val adId: Int = savedStateHandle.get<Int>(KEY_AD_ID) ?: -1
    private val selectedTabSlug: String? = savedStateHandle[KEY_SELECTED_TAB_SLUG]
    private val selectedTagSlug: String? = savedStateHandle[KEY_SELECTED_TAG_SLUG]
    private val from: String? = savedStateHandle[KEY_FROM]
    private val keepParent: Boolean = savedStateHandle.get<Boolean>(KEY_KEEP_PARENT) ?: false

    /**
     * Each non-null package gets its own postback coroutine. The first upstream error is logged
     * and ends collection for the life of this ViewModel.
     */
    private fun processInstallPackage() {
        viewModelScope.launch {
            installPackageRepository.getInstallPackage()
                .filterNotNull()
                .onEach {
                    processInstallPackagePostback(it)
                }
                .catch { error ->
                    AOLogger.i("getPackage error: ${error.message}")
                }
                .collect()
        }
    }

    /**
     * Parameters come from fields read at construction, so removing their keys later does not
     * change this instance. Inventory is added only when it is not null or blank. If anything
     * throws, the input is returned and the saved state is left untouched.
     */
    private fun processUrl(currentUrl: String): String {
        // Returning early stops parameters from being added twice after the re-emission below or
        // after a restore.
        if (currentUrl == savedStateHandle.get<String>(KEY_BUILT_URL)) {
            return currentUrl
        }
        val inventory = parameterRepository.inventory
        return try {
            val uri = Uri.parse(currentUrl).buildUpon().apply {
                if (keepParent) {
                    appendQueryParameter(KEY_KEEP_PARENT, "true")
                }
                if (adId != -1) {
                    appendQueryParameter(KEY_AD_ID, adId.toString())
                }
                from?.let {
                    appendQueryParameter(KEY_FROM, it)
                }
                selectedTabSlug?.let {
                    appendQueryParameter(KEY_SELECTED_TAB_SLUG, it)
                }
                selectedTagSlug?.let {
                    appendQueryParameter(KEY_SELECTED_TAG_SLUG, it)
                }
                if (!inventory.isNullOrBlank()) {
                    appendQueryParameter("inventory", inventory)
                }
            }.build()

            // Drop the navigation arguments once they have been added to the URL
            savedStateHandle.remove<Boolean>(KEY_KEEP_PARENT)
            // A ViewModel created later reads -1, null or false for these keys. It still gets the
            // same address through the KEY_BUILT_URL match.
            savedStateHandle.remove<Int>(KEY_AD_ID)
            savedStateHandle.remove<String?>(KEY_FROM)
            savedStateHandle.remove<String?>(KEY_SELECTED_TAB_SLUG)
            savedStateHandle.remove<String?>(KEY_SELECTED_TAG_SLUG)
            // Keep the built URL in their place so a restored screen gets the same URL
            savedStateHandle[KEY_BUILT_URL] = uri.toString()
            // Store KEY_BUILT_URL first so that the re-emission this write causes already matches
            // it.
            savedStateHandle[KEY_VIEW_URL] = uri.toString()

            uri.toString()
        } catch (e: Exception) {
            AOLogger.e("Error processing URL: ${e.message}")
            currentUrl
        }
    }

    /**
     * Flush VellezoBase before closing its listener.
     */
    override fun onCleared() {
        super.onCleared()
        VellezoBase.flush()
        VellezoBase.closeListener?.close()
    }

    /**
     * A package that is not installed is skipped before any repository lookup. The return@launch
     * inside runCatching leaves the whole coroutine, because runCatching is inline. Only the first
     * click key emitted is used. The stored record is deleted only after a successful postback; on
     * failure it stays in place.
     */
    fun processInstallPackagePostback(packageName: String) {
        viewModelScope.launch {
            val isInstallPackage = participateRepository.isInstalledPackage(packageName)
            AOLogger.i("isInstallPackage: $isInstallPackage for packageName: $packageName")
            if (!isInstallPackage) {
                AOLogger.i("Package $packageName is not installed, skipping postback.")
                return@launch
            }
            runCatching {
                val clickKey = installPackageRepository.getClickKey(packageName).firstOrNull()
                if (clickKey == null) {
                    AOLogger.i("ClickKey not found for packageName: $packageName, skipping postback.")
                    return@launch
                }

                val result = postbackRepository.postback(clickKey)
                if (result.isSuccess) {
                    // first() suspends until the delete flow emits once, so the success log
                    // follows the deletion.
                    installPackageRepository.deleteInstallPackage(packageName).first()
                    AOLogger.i("Postback and delete completed. packageName=$packageName")
                }
                result.exceptionOrNull()?.let {
                    AOLogger.e("Postback failed for clickKey=$clickKey, error=${it.message}")
                    it.printStackTrace()
                }
            }.onFailure { error ->
                AOLogger.e("Error processing install package postback for packageName: $packageName, error: ${error.message}")
            }
        }
    }

    /**
     * Sending inside a coroutine lets a full buffer suspend this coroutine instead of the caller.
     */
    fun sendInstallPackage(packageName: String) {
        viewModelScope.launch {
            AOLogger.i("sendInstallPackage: $packageName")
            _installPackage.send(packageName)
        }
    }
}
