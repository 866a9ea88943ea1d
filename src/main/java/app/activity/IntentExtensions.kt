package app.activity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import androidx.core.app.ActivityOptionsCompat
import app.navigation.NavigationRequest

/**
 * No callback is passed, so this always uses plain startActivity.
 */
fun Intent.startActivity(context: Activity, options: ActivityOptionsCompat?) {
    IntentLauncher.launchIntent(context, this, options)
}

/**
 * UI로부터 넘어온 이동 요청을 실제 Activity 이동/외부 스토어 이동으로 처리한다.
 *
 * - packageName이 있으면: 해당 앱 실행 시도 → ActivityNotFound면 Play Store로 유도
 * - packageName이 없으면: 일반 화면 이동(Intent/callback)으로 처리
 *
 * @param context 이동 수행에 사용할 Context
 * @param options (옵션) 화면 전환 옵션 → 있으면 Bundle로 변환해 실행
 */
fun NavigationRequest.handleEffect(context: Context, options: ActivityOptionsCompat?) {
    val pkg = packageName
    if (pkg == null) {
        IntentLauncher.launchIntent(context, this.toIntent(context), options, savedStateArgs, callback)   // launchIntent 함수 호출
    } else {
        // With a package name, savedArgs and callback are not used. If nothing resolves the
        // intent, the store page for that package opens instead.
        try {
            context.startActivity(this.toIntent(context), options?.toBundle())
        } catch (e: ActivityNotFoundException) {
            IntentLauncher.openPlayStore(context, pkg)
        }
    }
}
