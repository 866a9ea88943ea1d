/*
 * Same Hilt-style scaffolding as the other sheet base, but on first attach the component injects a
 * PreferenceSheet through PanelInjector. The context wrapper is created once by initContext and
 * reused by getContext. The component provider is built lazily under componentLock. Both onAttach
 * overloads share the injected flag, so injection runs on whichever attach comes first and is
 * skipped afterward.
 */
package ably.coupon.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import app.hilt.bridge.FragmentComponentProvider;
import app.hilt.bridge.FragmentContextWrapper;
import app.componentholder.ComponentSource;
import app.componentholder.Preconditions;
import app.context.ContextChecker;
import app.ui3.BaseComposeSheetFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltFragmentWrapper extends BaseComposeSheetFragment implements ComponentSource {
    public FragmentContextWrapper componentContext;
    /**
     * Volatile, so the unlocked null check in getComponent reads a fully constructed provider.
     */
    public volatile FragmentComponentProvider componentManager;
    public final Object componentLock = new Object();
    public boolean hasBaseContext;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Null comes back only when neither the superclass context nor a recorded base context
        // exists. In every other case the lazily built wrapper is returned.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }

        initContext();
        return componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning binds the inflater to a wrapper around this fragment, so inflated views resolve
        // through it.
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is wrapped by Hilt's fragment factory, so view models can receive
        // injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContext() {
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            // Only the first call records this flag, because the null check above guards the whole
            // block.
            hasBaseContext = ContextChecker.check(super.getContext());
        }
    }

    @Override
    public final Object getComponent() {
        // Double-checked lazy creation of the component manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentProvider(this);
                }
            }
        }

        return componentManager.getComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        initContext();
        if (!injected) {
            // The flag is set before injecting, so a later attach through either overload skips
            // it. The cast requires this object to be a PreferenceSheet.
            injected = true;
            ((PanelInjector) getComponent()).injectPanel((PreferenceSheet) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // Reattaching to another activity than the one behind the existing wrapper fails here with
        // the message below.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentProvider.unwrapActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        initContext();
        if (!injected) {
            injected = true;
            ((PanelInjector) getComponent()).injectPanel((PreferenceSheet) this);
        }
    }
}
