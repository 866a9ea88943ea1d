package app.delivery.ui2

import app.fastdelivery.FastDeliveryActions
import app.offer.tracking.BannerInfo
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.WeakHashMap

/** Whether the option sheet lays its options out inline. */
val BannerInfo.isInline: Boolean get() = this == BannerInfo.INLINE

private val infoVisibleStates = WeakHashMap<Any, MutableStateFlow<Boolean>>()

private fun infoVisibleOf(owner: Any): MutableStateFlow<Boolean> =
    synchronized(infoVisibleStates) { infoVisibleStates.getOrPut(owner) { MutableStateFlow(false) } }

/** Whether the delivery info sheet of this delivery state is open (set by its info link). */
val FastDeliveryActions.infoVisible: MutableStateFlow<Boolean> get() = infoVisibleOf(this)

val syrolix.SyroLixViewModel.infoVisible: MutableStateFlow<Boolean> get() = infoVisibleOf(this)

val pelnevio.SyroLixActions.infoVisible: MutableStateFlow<Boolean> get() = infoVisibleOf(this)
