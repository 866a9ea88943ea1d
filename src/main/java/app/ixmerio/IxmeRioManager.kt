package app.ixmerio

import android.content.Context
import app.di.ComponentApplication
import user.UserSession
import app.ixmerio.IxmeRioCloser
import app.registry.ActivityRegistry
import cloud.ixmerio.sdk.IxmeRio
import cloud.ixmerio.sdk.IxmeRioPlayerData
import cloud.ixmerio.sdk.common.IxmeRioCommonUser
import com.garlatec.android.R

/**
 * Constructing this sets the IxmeRio access key and replaces the "ixmerio" closer entry, so the
 * key is in place before playCampaign is called through this setup.
 */
abstract class IxmeRioManager(
    applicationContext: ComponentApplication,
    @JvmField val userRepository: UserSession,
) {
    init {
        IxmeRio.setAccessKey(
            applicationContext.getString(R.string.ixmerio_access_key)
        )
        ActivityRegistry.closers["ixmerio"] = IxmeRioCloser()
    }

    fun syncUser() {
        val user = userRepository.getCurrentUser()
        // A missing or anonymous user resets IxmeRio, so an earlier signed-in identity does not
        // carry over.
        if (user == null || user.isAnonymous) {
            IxmeRio.resetUser()
        } else {
            IxmeRio.setUser(IxmeRioCommonUser(user.sno))
        }
    }

    companion object {
        /** 캠페인 키를 넣어 생방송/방송 시청 화면을 엽니다. */
        @JvmStatic
        fun playCampaign(context: Context, campaignKey: String) {
            IxmeRio.play(
                context,
                IxmeRioPlayerData(campaignKey).apply {
                    keepWindowStateOnPlayExecuted = false
                }
            )
        }
    }
}
