/*
 * Declares one method that takes an OptionBottomSheetFragment to bind.
 */
package app.ui3;

public interface BottomSheetOwner {
    void bindOptionSheet(OptionBottomSheetFragment fragment);
}
