/*
 * Runnable that, each time it runs, sets the recommend sheet's flagState to Boolean.TRUE; it never
 * sets it back to false.
 */
package app.ui3;

public final class ShowFlagRunnable implements Runnable {
    public final RecommendBottomSheetFragment target;

    public ShowFlagRunnable(RecommendBottomSheetFragment recommendBottomSheetFragment) {
        this.target = recommendBottomSheetFragment;
    }

    @Override
    public final void run() {
        this.target.flagState.setValue(Boolean.TRUE);
    }
}
