package app.viewmodel2;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.z_2;

public abstract class ViewModelHolders {

    public static ViewModelHolder create(z_2 owner) {
        // The owner must also implement ViewModelStoreOwner, or this cast throws
        // ClassCastException.
        return new ViewModelHolder(owner, ((ViewModelStoreOwner) owner).getViewModelStore());
    }

}
