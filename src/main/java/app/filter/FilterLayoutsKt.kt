/*
 * Builds a price-range filter from two number fields above a Material RangeSlider, with both bound
 * to one SlideFilterHolder. SlideAtomicFilterLayout starts the holder's visibility observation and
 * stacks PriceInputLayout over FilterRangeSlider. Typed text reaches the holder as raw min and max
 * values, and focus changes reach it as visibility. Slider drags reach the holder as thumb moves,
 * and the range is applied when the thumb is released. Each part reads back the holder's state
 * flows, so an update in the holder redraws both the fields and the slider.
 */
package app.filter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.runtime.collectAsState
import app.ui.component.priceInputField
import app.ui2.AppTheme
import app.ui2.AppTypography
import com.google.android.material.slider.RangeSlider
import io.sentry.compose.SentryModifier.sentryTag
import screen.filter.SlideFilterHolder

@Composable
fun FilterRangeSlider(
    state: SlideFilterHolder,
    modifier: Modifier,
) {
    // The context has to be read during composition, because the remember block below only
    // captures it and cannot read composition locals itself.
    val context = LocalContext.current

    // One RangeSlider per holder. It survives recomposition, and the factory returns this same
    // instance, so a new holder gets a fresh view. A dragged thumb reaches the holder, and letting
    // go of the slider applies the range.
    val rangeSliderView = remember(state) {
        RangeSlider(context).apply {
            // values[0] and values[1] are the lower and upper thumbs, value is the thumb that
            // moved, and fromUser tells a drag apart from a change set in code, such as the update
            // block assigning values.
            addOnChangeListener(RangeSlider.OnChangeListener { slider, value, fromUser ->
                state.onThumbMoved(slider.values[0], slider.values[1], value, fromUser)
            })
            addOnSliderTouchListener(object : RangeSlider.OnSliderTouchListener {
                override fun onStartTrackingTouch(slider: RangeSlider) {}

                override fun onStopTrackingTouch(slider: RangeSlider) = state.applyRange()
            })
        }
    }

    // Each flow read here triggers a recomposition when it emits, and AndroidView then runs the
    // update block again with the new numbers.
    val minValue by state.minFlow.collectAsState()
    val maxValue by state.maxFlow.collectAsState()
    val selectedRange by state.selectedRange.collectAsState()

    // The update block sets the bounds first and the thumb positions second, converting Long
    // bounds to Float. The selected range becomes the list of thumb values, so a two-element range
    // gives two thumbs.
    AndroidView(
        factory = { rangeSliderView },
        modifier = Modifier
            .sentryTag("FilterRangeSlider")
            .then(modifier),
        update = {
            it.valueFrom = minValue.toFloat()
            it.valueTo = maxValue.toFloat()
            it.values = selectedRange.toList()
        },
    )
}

@Composable
fun PriceInputLayout(
    state: SlideFilterHolder,
    modifier: Modifier,
) {
    // The fields read the raw flows while the slider reads minFlow and maxFlow, so the typed
    // numbers and the slider's bounds are held as separate states.
    val minValue by state.rawMinFlow.collectAsState()
    val maxValue by state.rawMaxFlow.collectAsState()
    // Only changes of focus reach the holder: the unfocused state a field reports when it is
    // attached is no leaving of the field (which applies the typed range).
    val minFocused = remember(state) { mutableStateOf(false) }
    val maxFocused = remember(state) { mutableStateOf(false) }

    Row(
        modifier = Modifier
            .sentryTag("PriceInputLayout")
            .then(modifier.fillMaxWidth(1f)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // MIN
        priceInputField(
            getPrice = { minValue },
            amount = state.minValue,
            unitText = state.entity.unitText,
            onValueChanged = { state.setRawMin(it.toLongOrNull()) },
            onFocusChanged = { if (it.isFocused != minFocused.value) { minFocused.value = it.isFocused; state.setVisibility(it.isFocused) } },
            modifier = Modifier
                .sentryTag("PriceInputLayout")
                .then(Modifier.weight(1f).height(48.dp)),
        )

        // This is a plain dash between the two fields, styled as separator text.
        Text(
            text = "-",
            modifier = Modifier
                .sentryTag("PriceInputLayout")
                .then(Modifier.padding(horizontal = 8.dp)),
            style = AppTypography.body,
            color = AppTheme.colors.separatorText,
        )

        // MAX
        priceInputField(
            getPrice = { maxValue },
            amount = state.maxValue,
            unitText = state.entity.unitText,
            onValueChanged = { state.setRawMax(it.toLongOrNull()) },
            onFocusChanged = { if (it.isFocused != maxFocused.value) { maxFocused.value = it.isFocused; state.setVisibility(it.isFocused) } },
            modifier = Modifier
                .sentryTag("PriceInputLayout")
                .then(Modifier.weight(1f).height(48.dp)),
        )
    }
}

@Composable
fun SlideAtomicFilterLayout(
    state: SlideFilterHolder,
    modifier: Modifier = Modifier,
) {
    // Keyed on the holder: it starts the holder's visibility observation (its job); when the
    // holder changes or the layout leaves composition, that job is cancelled through FilterDisposable.
    DisposableEffect(state) {
        // The job starts before the disposable is returned, so each effect run cancels exactly the
        // job it started.
        state.observeVisibility()
        FilterDisposable(state)
    }

    Column(
        modifier = Modifier
            .sentryTag("SlideAtomicFilterLayout")
            .then(Modifier.padding(bottom = 16.dp).fillMaxWidth(1f)),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The fields come first in the column, with the slider below them, and each is padded
        // separately.
        PriceInputLayout(
            state = state,
            modifier = Modifier
                .sentryTag("SlideAtomicFilterLayout")
                .then(Modifier.padding(horizontal = 16.dp)),
        )
        FilterRangeSlider(
            state = state,
            modifier = Modifier
                .sentryTag("SlideAtomicFilterLayout")
                .then(Modifier.padding(horizontal = 8.dp)),
        )
    }
}
