/*
 * Declares one inject method that takes a FolderChoiceFragment.
 */
package app.ui3;

public interface ProfileCallbackRegistrar {
    void inject(FolderChoiceFragment fragment);
}
