package app.iconlist;

import com.meltatec.feature.commerce.domain.dto.component.filter.FilterRadio;

import kotlin.jvm.functions.Function0;

import o2.o3_2;

public final class FilterRadioSelectionProvider implements Function0 {
    public final FilterRadio $data;

    public FilterRadioSelectionProvider(FilterRadio filterRadio) {
        this.$data = filterRadio;
    }

    /**
     * Reads getSelectedValue on every call, so the result follows the current FilterRadio, not its
     * state at construction.
     */
    @Override
    public final Object invoke() {
        return o3_2.f(this.$data.getSelectedValue());
    }
}
