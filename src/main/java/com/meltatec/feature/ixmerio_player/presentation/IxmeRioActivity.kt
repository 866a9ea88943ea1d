package com.meltatec.feature.ixmerio_player.presentation

import android.os.Bundle
import app.ixmerio.presentation.IxmeRioActivityBase
import app.ixmerio.presentation.IxmeRioPreviewController

/**
 * IxmeRio 캠페인 열기 용 액티비티.
 *
 * intent extra "ck" 로 전달된 캠페인에 진입한 뒤 바로 종료한다.
 */
class IxmeRioActivity : IxmeRioActivityBase() {
    lateinit var ixmeRioUseCase : IxmeRioPreviewController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // "ck": 캠페인 키
        intent.getStringExtra("ck")?.let { ck ->
            ixmeRioUseCase.startCampaign(this, ck)
        }

        // Finishes whether or not "ck" was present, so a missing key closes this screen without
        // opening any campaign.
        finish()
    }
}
