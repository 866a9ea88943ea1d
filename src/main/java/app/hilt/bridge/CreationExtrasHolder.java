package app.hilt.bridge;

/**
 * Mutable box for view-model creation extras. A null value means that none were supplied.
 */
public final class CreationExtrasHolder {
    public m7.a_2 extras;

    public final boolean isExtrasAbsent()
    {
        return extras == null;
    }
}
