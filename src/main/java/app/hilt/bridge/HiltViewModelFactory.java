/*
 * Creates view models by building a new component over the application holder's graph and wrapping
 * it, with the creation extras, in a ComponentViewModel. That wrapper is returned through an
 * unchecked cast to the requested type.
 */
package app.hilt.bridge;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider.Factory;

import app.di.ApplicationHolder;
import app.di.AppScopeComponent;
import app.entrypoint.ApplicationEntryLookup;

public final class HiltViewModelFactory implements Factory
{

    public final Context context;

    public HiltViewModelFactory(Context context)
    {
        this.context = context;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass, androidx.lifecycle.viewmodel.CreationExtras extras) {
        CreationExtrasHolder extrasHolder = new CreationExtrasHolder();
        extrasHolder.extras = extras;

        // The entry point is looked up from the stored context on every create, so each view model
        // gets its own new AppScopeComponent.
        ViewModelComponents.HolderEntryPoint hiltScope = ApplicationEntryLookup.fromContext(context, ViewModelComponents.HolderEntryPoint.class);
        ApplicationHolder applicationHolder = hiltScope.applicationHolder();
        AppScopeComponent activityComponent = new AppScopeComponent(applicationHolder.graph);
        return (T) new ViewModelComponents.ComponentViewModel(activityComponent, extrasHolder);
    }

}
