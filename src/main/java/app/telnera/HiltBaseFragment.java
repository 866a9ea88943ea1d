/*
 * Hilt plumbing for a Compose bottom-sheet fragment. A lazily built FragmentComponentManager
 * supplies the component, the fragment's context and inflater are wrapped so lookups reach that
 * component, and the sheet is injected once on its first attach. Both onAttach overloads follow
 * the same order: super first, then initContextWrapper, then injection, so the wrapper exists
 * before dependencies arrive. The default ViewModel factory is Hilt's fragment factory layered
 * over the superclass factory.
 */
package app.telnera;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.ui3.BaseComposeSheetFragment;

/**
 * Base for TelneRaSheet: this and all subclasses must be TelneRaSheet instances, or the
 * casts during injection throw ClassCastException.
 */
public abstract class HiltBaseFragment extends BaseComposeSheetFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public boolean disableGetContext;
    /**
     * Set before injecting, so whichever onAttach overload runs second skips injection.
     */
    public boolean injected = false;
    public android.content.ContextWrapper contextWrapper;
    /**
     * Declared volatile so that the unsynchronized first check in generatedComponent sees a fully
     * built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    @Override
    public final Context getContext() {
        // With no host context this returns null unless the get-context fix is disabled; otherwise
        // the wrapper is built on demand.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override public final Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        // Built once from the first available context; the flag is read at the same moment and
        // never updated afterwards.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // checkState throws IllegalStateException if the fragment is re-attached to an activity
        // other than the one behind the existing wrapper.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment((TelneRaSheet) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment((TelneRaSheet) this);
        }
    }

    /**
     * Creates the component manager lazily with double-checked locking.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater in a new dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper instead of reusing contextWrapper.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
