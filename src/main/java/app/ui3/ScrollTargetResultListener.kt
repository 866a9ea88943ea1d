/*
 * Parses the bundle's component id as a Long and launches HeaderCountEmitJob with it. A missing id
 * or a non-numeric one such as "abc" launches nothing, and the request key is never checked.
 */
package app.ui3

import android.os.Bundle
import app.assembly.HeaderCountEmitJob
import kotlinx.coroutines.launch

/** 결과 번들의 scroll_to_component_id를 컴포넌트 뷰모델 스코프에서 처리한다. */
class ScrollTargetResultListener(
    val owner: HomeFragment,
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        val id = bundle.getString("scroll_to_component_id")
            ?.toLongOrNull()
            ?: return

        val componentViewModel = owner.componentViewModel()

        componentViewModel.scope.launch(block = HeaderCountEmitJob(componentViewModel, id))
    }
}
