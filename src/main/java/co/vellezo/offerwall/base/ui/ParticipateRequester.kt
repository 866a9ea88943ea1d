/*
 * Suspending function that forwards an id to the activity view model's requestParticipate, so it
 * must run in a coroutine and suspends while that call does.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.base.presenter.participate.AOParticipateViewModel
import co.vellezo.offerwall.base.ui.participate.ParticipateActivity

/**
 * purpose  : 뷰모델의 [AOParticipateViewModel.requestParticipate]를 호출하여 참여(opt-in) 요청 전송.
 */
internal class ParticipateRequester(private val activity: ParticipateActivity) : suspend (Int) -> Unit {
	override suspend fun invoke(id: Int) {
		activity.viewModel.requestParticipate(id)
	}
}
