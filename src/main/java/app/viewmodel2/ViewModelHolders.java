/*
 * create casts the owner to ViewModelStoreOwner, so an owner that is not one throws
 * ClassCastException.
 */
package app.viewmodel2;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.LifecycleOwner;

public abstract class ViewModelHolders {

    public static ViewModelHolder create(LifecycleOwner owner) {
        return new ViewModelHolder(owner, ((ViewModelStoreOwner) owner).getViewModelStore());
    }

}
