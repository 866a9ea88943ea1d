package app.outfit.action

import app.repository.OutfitRepository
import com.meltatec.feature.ably.viewmodel.usecase.CouponDownloadUseCase
import com.meltatec.util.entity.logging.Logging
import kotlinx.coroutines.launch
import screen.ScreenContext

/**
 * 북마크 액션 모듈이 사용하는 의존성 묶음.
 *
 * - [requireMemberUseCase]: 회원 확인
 * - [outfitRepository]: 북마크 추가/삭제 API 호출
 * - [screenContext]: UI 이벤트 발행, 분석 로깅, 코루틴 실행
 */
class ScreenDependencies(
    val requireMemberUseCase: CouponDownloadUseCase,
    val outfitRepository: OutfitRepository,
    val screenContext: ScreenContext
) {
    /**
     * [screenContext]에서 코루틴을 시작하여 회원 확인 유스케이스로
     * [UserSignInAction]을 실행한다.
     */
    fun launchMemberToggle(userId: Long, requestAfterMember: Boolean, logging: Logging) {
        val emptyAction = EmptyAction()
        // launch returns at once; the member check runs later in screenContext's scope, so callers
        // must not expect it finished.
        screenContext.launch {
            // this@ScreenDependencies is needed because inside launch, this refers to the
            // coroutine scope.
            requireMemberUseCase.requireUser(
                UserSignInAction(this@ScreenDependencies, userId, requestAfterMember, logging, emptyAction)
            )
        }
    }
}
