/*
 * Combines a Boolean supplier with the view model's isRootFolder into one Function0 that is true
 * only when both are true.
 */
package app.ui.callbacks;

import kotlin.jvm.functions.Function0;

import app.delivery2.FolderEditViewModel;

public final class CheckAndFlag implements Function0 {
    public final Function0 condition;
    public final FolderEditViewModel flag;

    public CheckAndFlag(Function0 condition, FolderEditViewModel folderEditViewModel) {
        this.condition = condition;
        this.flag = folderEditViewModel;
    }

    @Override
    public final Object invoke() {
        // The && short-circuits, so isRootFolder is not called when the condition is false.
        return Boolean.valueOf((((Boolean) this.condition.invoke()).booleanValue()) && this.flag.isRootFolder());
    }
}
