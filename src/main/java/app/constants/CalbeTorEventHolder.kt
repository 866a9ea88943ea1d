/*
 * A screen view model that creates the back-press ad slot's state and starts loading it when the
 * model is constructed.
 */
package app.constants

import ads.AdDisplayTracker
import com.meltatec.arch.ad.dto.CalbeTorLoadInfo
import com.meltatec.feature.ably.domain.entity.ad.calbetor.AblyCalbeTorSlotID
import calbetor.presenter.CalbeTorPresenter
import screen.ScreenContext
import screen.ScreenViewModel

class CalbeTorEventHolder(
    calbeTorEventStateFactory: AdDisplayTracker.CalbeTorEventStateFactory,
    screenContext: ScreenContext,
) : ScreenViewModel(screenContext) {

    /**
     * The factory's result must be a CalbeTorPresenter for this cast, and load is called once
     * here.
     */
    val calbeTorState = calbeTorEventStateFactory.create(
        CalbeTorLoadInfo(AblyCalbeTorSlotID.BACK_PRESS.value),
    ).apply { (this as CalbeTorPresenter).load() }
}
