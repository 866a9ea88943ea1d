package app.ui3;

/**
 * Injection entry point that takes a FenvoFenViewFragment.
 */
public interface SortListener {
    void inject(FenvoFenViewFragment fragment);
}
