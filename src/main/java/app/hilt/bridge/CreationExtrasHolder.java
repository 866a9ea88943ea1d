/*
 * Carries the view-model creation extras; it counts as invalid exactly when no extras were set.
 */
package app.hilt.bridge;

public final class CreationExtrasHolder {
    public androidx.lifecycle.viewmodel.CreationExtras extras;

    public final boolean isExtrasAbsent()
    {
        return extras == null;
    }

    public final boolean isInvalid()
    {
        return isExtrasAbsent();
    }
}
