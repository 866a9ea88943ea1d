/*
 * Computes a hash for a class descriptor by handing the descriptor and its own typeParameters to
 * SerialDescriptorFactory.hashCodeOf, again on each invoke.
 */
package app.serialization;

import kotlinx.serializers.SerialDescriptorFactory;

import kotlin.jvm.functions.Function0;

public final class DescriptorSupplier implements Function0 {
    public final SerialClassDescriptor descriptor;

    public DescriptorSupplier(SerialClassDescriptor serialClassDescriptor) {
        this.descriptor = serialClassDescriptor;
    }

    @Override
    public final Object invoke() {
        SerialClassDescriptor serialClassDescriptor = this.descriptor;
        return SerialDescriptorFactory.hashCodeOf(serialClassDescriptor, serialClassDescriptor.typeParameters);
    }
}
