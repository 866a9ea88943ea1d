package app.hilt.bridge;

import androidx.lifecycle.ViewModel;

import app.di.AppScopeComponent;
import app.di.ApplicationHolder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

/**
 * The view model that keeps an activity's retained component (and its creation extras) across
 * configuration changes.
 */
public final class ViewModelComponents {
    private ViewModelComponents() {
    }

    public interface HolderEntryPoint {
        ApplicationHolder applicationHolder();
    }

    public static final class ComponentViewModel extends ViewModel {
        public final AppScopeComponent component;
        public final CreationExtrasHolder extrasHolder;

        public ComponentViewModel(AppScopeComponent component, CreationExtrasHolder extrasHolder) {
            this.component = component;
            this.extrasHolder = extrasHolder;
        }

        @Override
        protected void onCleared() {
            super.onCleared();
            // Listeners on the retained lifecycle learn that the activity is finished for good.
            ((RetainedLifecycleImpl) component.b()).dispatchOnCleared();
        }
    }
}
