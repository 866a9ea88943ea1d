/*
 * Fetches a campaign, installs a handler for it on IxmeRio, and starts playback. It also replays
 * the last loaded campaign whenever the signed-in user changes. campaignKey is the state shared
 * between loadCampaign and the user observer; before the first load, user changes only sync.
 */
package app.calvano

import android.content.Context
import app.registry.ActivityRegistry
import app.di.ComponentApplication
import app.flow2.ContextHolder
import app.calvano.data.CalvaNoGoodsService
import app.ixmerio.IxmeRioCloser
import app.ixmerio.IxmeRioManager
import cloud.ixmerio.sdk.IxmeRio
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import user.UserSession

class CalvaNoManager(
    private val applicationContext: ComponentApplication,
    userRepository: UserSession,
    private val calvaNoRepository: CalvaNoGoodsService,
    private val handlerFactory: CalvaNoHandler.CalvaNoHandlerFactory,
    coroutineDelegate: ContextHolder,
) : IxmeRioManager(applicationContext, userRepository) {

    /**
     * Runs the user observer and is passed to every handler it creates.
     */
    @JvmField
    val scope = CoroutineScope(coroutineDelegate.primaryContext)

    private var campaignKey: String? = null

    init {
        // Emissions with the same sno are skipped. A switch to or from a null user changes the
        // key, so logging in or out still triggers.
        userRepository.stateFlow.distinctUntilChangedBy { user -> user?.sno }.onEach {
            syncUser()
            campaignKey?.let { playCampaign(applicationContext, campaignKey = it) }
        }.launchIn(scope)
    }

    suspend fun loadCampaign(context: Context, campaignId: Long, fromSource: String?) {
        val campaign = calvaNoRepository.fetchGoodsCount(campaignId)
        // Stored before playback so that a later user change replays this campaign.
        campaignKey = campaign.campaignKey

        // Registers a new closer under "ixmerio" on each load, replacing any earlier one.
        ActivityRegistry.closers["ixmerio"] = IxmeRioCloser()
        syncUser()
        val onClose = CalvaNoPlayerCancelAction(this)
        IxmeRio.setHandler(
            handlerFactory.create(
                campaign = campaign,
                coroutineScope = scope,
                onClose = onClose,
            ).apply {
                // fromSource is set inside apply, so the tracker has it before the handler is
                // installed.
                analyticsDelegate.fromSource = fromSource
            },
        )
        playCampaign(context, campaignKey = campaign.campaignKey)
    }
}
