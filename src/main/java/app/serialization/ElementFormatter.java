/*
 * Maps an element index to a "name: serialName" string using the captured descriptor's parallel
 * elementNames and elementDescriptors arrays.
 */
package app.serialization;

import kotlin.jvm.functions.Function1;

public final class ElementFormatter implements Function1 {
    public final SerialClassDescriptor descriptor;

    public ElementFormatter(SerialClassDescriptor serialClassDescriptor) {
        this.descriptor = serialClassDescriptor;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Integer) obj).intValue();
        SerialClassDescriptor serialClassDescriptor = this.descriptor;
        // The index must be valid in both arrays; index 0 with name id and serial name kotlin.Int
        // yields "id: kotlin.Int".
        return serialClassDescriptor.elementNames[intValue] + ": " + serialClassDescriptor.elementDescriptors[intValue].getSerialName();
    }
}
