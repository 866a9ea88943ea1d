package co.vellezo.offerwall.core

import android.content.Context
import java.util.regex.Pattern

/**
 * URL 템플릿의 {패키지명} 변수를 해당 패키지의 설치 여부("1.0"/"0.0")로 치환한 뒤 식을 평가합니다.
 *
 * @param context 패키지 설치 여부 확인에 사용할 Context
 * @return 템플릿이 비어 있거나 평가 결과가 1.0이면 true, 그 외나 오류 시 false
 */
internal fun String.isPackageTemplateResolved(
    context: Context
): Boolean {
    // A blank template needs no package and counts as resolved.
    if (isBlank()) return true

    var resolvedScore = this
    val matcher =
        Pattern.compile("\\{[a-zA-Z0-9_]+([.a-zA-Z0-9_])*\\}").matcher(this)
    return try {
        while (matcher.find()) {
            val variable = matcher.group()
            val packageName =
                variable.replace("{", "").replace("}", "")
            // A failed lookup, such as a package that is not installed, counts as absent instead
            // of aborting the loop.
            val hasPackage = runCatching {
                context.packageManager
                    .getPackageInfo(packageName, 0)
                    .packageName == packageName
            }.getOrDefault(false)
            // replace swaps every occurrence, e.g. "{a.b}*{c.d}" with only a.b installed becomes
            // "1.0*0.0".
            resolvedScore = resolvedScore.replace(variable, if (hasPackage) "1.0" else "0.0")
        }
        ExpressionEvaluator.evaluate(resolvedScore) == 1.0
    } catch (_: Exception) {
        // A malformed expression gives false rather than throwing.
        false
    }
}
