/*
 * Builds, on every call, a new Compose MutableState whose starting value is the captured radio
 * filter's selected value. Structural equality means a later write that equals the held value does
 * not count as a change.
 */
package app.iconlist;

import com.meltatec.feature.commerce.domain.dto.component.filter.FilterRadio;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.SnapshotStateKt;

public final class FilterRadioSelectionProvider implements Function0 {
    public final FilterRadio $data;

    public FilterRadioSelectionProvider(FilterRadio filterRadio) {
        this.$data = filterRadio;
    }

    @Override
    public final Object invoke() {
        return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(this.$data.getSelectedValue(), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }
}
