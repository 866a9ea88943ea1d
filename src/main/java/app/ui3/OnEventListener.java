/*
 * Single-method callback interface whose onEvent receives a RenameFolderSheet instance.
 */
package app.ui3;

public interface OnEventListener {
    void onEvent(RenameFolderSheet renameFolderSheet);
}
