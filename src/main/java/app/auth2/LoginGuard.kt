package app.auth2

import com.garlatec.android.util.exception.UserCancelException
import user.UserSession

class LoginGuard(
    private val userRepository: UserSession
) {
    /**
     * 로그인을 보장합니다.
     *
     * 현재 사용자 상태가 비회원이면 [handle] 콜백을 통해 실제 로그인 진입을 요청합니다.
     *
     * [handle]이 `false`를 반환하거나 호출 후에도 로그인 상태가 되지 않는 경우, 예외를 발생시킵니다.
     *
     * @param handle 로그인 진입 로직을 수행하는 suspend 함수. 반환값으로 성공 여부를 전달할 수 있습니다.
     */
    suspend fun requireLogin(handle: suspend () -> Boolean) {
        // When already logged in, handle is never called.
        if (userRepository.isLoggedIn()) return

        handle().takeIf { it }
            ?: throw UserCancelException("사용자가 로그인하지 않음")

        // Checked again because handle returning true does not prove the session changed.
        if (!userRepository.isLoggedIn()) {
            throw UserCancelException("사용자가 로그인하지 않음")
        }
    }
}
