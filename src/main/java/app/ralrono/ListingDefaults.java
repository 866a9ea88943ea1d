package app.ralrono;

public final class ListingDefaults {
    /**
     * This is an inlined compile-time constant; changing it needs its callers recompiled.
     */
    public static final int DEFAULT_PAGE_NUMBER = 0;
}
