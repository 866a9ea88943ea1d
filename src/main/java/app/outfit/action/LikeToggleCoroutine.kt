package app.outfit.action

import com.meltatec.util.entity.logging.Logging

/**
 * 좋아요 토글 회원 게이트 모듈.
 *
 * 회원 확인 유스케이스에 [UserLaunchAction]을 전달하여 실행한다.
 */
class LikeToggleCoroutine(
    val dependencies: LikeDependencies,
    val userId: Long,
    val enabled: Boolean,
    val logging: Logging,
    val onComplete: NoOpAction
) {
    /** 회원 확인 유스케이스를 호출한다. */
    suspend fun run() {
        // onComplete is handed to UserLaunchAction unchanged; this coroutine itself never calls
        // it.
        dependencies.requireMemberUseCase.requireUser(
            UserLaunchAction(dependencies, userId, enabled, logging, onComplete)
        )
    }
}
