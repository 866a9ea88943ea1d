/*
 * Renders an age filter button from the AgeTag read through the provider. It shows as selected
 * whenever the tag's value is non-null, so a null value leaves it unselected.
 */
package app.filter.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.meltatec.feature.ably.domain.dto.AgeTag
import app.ui.clickableThrottle
import app.ui2.BorderedButton

class AgeTagItemContent(private val tagProvider: () -> AgeTag, private val onAgeTagClick: (AgeTag) -> Unit) {

    @Composable
    fun Content() {
        val tag = tagProvider()
        val title = tag.name
        val isSelected = tag.value != null
        // Remembered by callback and tag, so a click always reports the tag from the latest
        // composition.
        val modifier = Modifier.testTag("연령필터").clickableThrottle(true, remember(onAgeTagClick, tag) {
            AgeTagClickLambda(onAgeTagClick, tag)
        })
        BorderedButton(
            selected = isSelected,
            modifier = modifier,
            text = title,
            trailingIcon = ChevronIconLambdas.chevronIconDefault)
    }
}
