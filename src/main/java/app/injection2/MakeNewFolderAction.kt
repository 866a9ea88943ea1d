package app.injection2

import app.main.FolderSignUpViewModel
import analytics.AnalyticsEvent
import kotlinx.coroutines.launch
// 새 폴더 만들기 클릭을 기록한 뒤 폴더 생성 작업을 시작합니다.
class MakeNewFolderAction(
    private val receiver: FolderSignUpViewModel,
) : () -> Unit {
    override fun invoke() {
        val vm = receiver
        val screenContext = vm.screenContext
        // Logged before launching, so the click is recorded even if folder creation later fails.
        screenContext.tracker.logEvent(AnalyticsEvent.CLICK_MAKE_NEW_FOLDER)
        screenContext.launch { vm.createNewFolder() }
    }
}
