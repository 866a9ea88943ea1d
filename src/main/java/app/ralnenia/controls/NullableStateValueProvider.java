package app.ralnenia.controls;

import kotlin.jvm.functions.Function0;

import picker.PickerState;

// Yields the current value, or null while the state is still in motion.
public final class NullableStateValueProvider implements Function0 {
    public final PickerState state;

    public NullableStateValueProvider(PickerState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        PickerState pickerState = this.state;
        // The value is read before the motion check, but while motion runs null is returned
        // whatever the value is.
        Integer value = pickerState.currentValue();
        return pickerState.motion.isRunning() ? null : value;
    }
}
