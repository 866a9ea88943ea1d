package app.injection2

import kotlin.jvm.internal.FunctionReferenceImpl
import launching.launchWithHandler
import app.main.FolderSignUpViewModel
import analytics.AnalyticsEvent
// 새 폴더 만들기 클릭을 기록한 뒤 폴더 생성 작업을 시작합니다.
class MakeNewFolderAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke() {
        val vm = this.receiver as FolderSignUpViewModel
        val screenContext = vm.screenContext
        // Logged before launching, so the click is recorded even if folder creation later fails.
        screenContext.tracker.logEvent(AnalyticsEvent.CLICK_MAKE_NEW_FOLDER)
        // Failures from createNewFolder are passed to showError.
        screenContext.launchWithHandler(
            block = { vm.createNewFolder(screenContext) },
            onError = { screenContext.showError(it) },
        )
    }
}
