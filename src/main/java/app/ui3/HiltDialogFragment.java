/*
 * Adds Hilt injection to a Compose sheet fragment. Each onAttach overload first builds the context
 * wrapper. On the first attach only, it then casts the lazily created component to
 * ItemClickRegistrar and injects this fragment as an ItemSelectSheet. getContext hands out the
 * wrapper, and the inflater and default ViewModel factory are passed through Hilt helpers tied to
 * this fragment.
 */
package app.ui3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltDialogFragment extends BaseComposeSheetFragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Created on first need by ensureComponentManager and returned by getContext in place of the
     * framework context.
     */
    public android.content.ContextWrapper contextWrapper;
    /**
     * Set from Hilt's flag at the moment the wrapper is built. When true, a null framework context
     * no longer makes getContext return null.
     */
    public boolean disableGetContext;
    /**
     * Volatile so that a thread skipping the lock in generatedComponent never sees a partly built
     * manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Checked and set by both onAttach overloads, so inject runs at most once per instance.
     */
    public boolean injected = false;


    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContext) {
            return null;
        } else {
            ensureComponentManager();
            return contextWrapper;
        }
    }

    /**
     * Builds the context wrapper once. Despite the name, componentManager is created only in generatedComponent().
     */
    public final void ensureComponentManager() {
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The outer check avoids locking once the manager exists, and the inner check prevents two
        // managers from being created under contention.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            ((ItemClickRegistrar) generatedComponent()).inject((ItemSelectSheet) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A re-attach must come from the same activity as the wrapped context.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(
                        contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        // This runs after the check above. On a first attach contextWrapper is still null at that
        // check, so the check passes.
        ensureComponentManager();
        if (!injected) {
            injected = true;
            ((ItemClickRegistrar) generatedComponent()).inject((ItemSelectSheet) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
