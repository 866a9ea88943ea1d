/*
 * Adds one option's goods option number to the view model's set of restock numbers, which is held
 * in a state flow.
 */
package app.ui.option;

import com.meltatec.feature.ably.domain.dto.OptionComponent;

import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class OptionSetAdder implements Function0 {
    public final OptionViewModel viewModel;
    public final OptionComponent optionComponent;

    public OptionSetAdder(OptionViewModel viewModel, OptionComponent optionComponent) {
        this.viewModel = viewModel;
        this.optionComponent = optionComponent;
    }

    @Override
    public final Object invoke() {
        MutableStateFlow mutableStateFlow = this.viewModel.getRestockSnos();
        // A mutable copy is built and then set as the new value, so collectors get a new set
        // rather than an in-place change. Adding a number that is already present leaves the
        // contents the same.
        Set setMutableSet = CollectionsKt.toMutableSet((Iterable) mutableStateFlow.getValue());
        setMutableSet.add(this.optionComponent.getGoodsOptionSno());
        mutableStateFlow.setValue(setMutableSet);
        return Unit.INSTANCE;
    }
}
