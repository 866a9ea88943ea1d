/*
 * Loads a campaign named in the launching intent's extras through the injected CalvaNoManager,
 * then finishes.
 */
package com.meltatec.feature.ralnenia_live_player.presentation

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.garlatec.android.util.exception.ResponseException
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.ErrorLogger
import app.calvano.CalvaNoManager
import app.calvano.CalvaNoPlayerBaseActivity

class CalvaNoPlayerActivity : CalvaNoPlayerBaseActivity() {
    @Inject
    lateinit var calvaNoUseCase: CalvaNoManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val campaignSno = intent.getLongExtra("campaign_sno", -1L)
        val from = intent.getStringExtra("from")

        // -1 is the default when the campaign_sno extra is absent, so a missing number finishes
        // without loading.
        if (campaignSno == -1L) {
            finish()
        } else {
            lifecycleScope.launch {
                try {
                    calvaNoUseCase.loadCampaign(this@CalvaNoPlayerActivity, campaignSno, from)
                } catch (exception: ResponseException) {
                    ErrorLogger.e(exception)
                }

                // Reached after loadCampaign returns or after a ResponseException is logged, so
                // both paths finish the activity.
                finish()
            }
        }
    }
}
