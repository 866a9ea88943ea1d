package app.home.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui3.BindingFragment;

// Hilt base fragment: creates the component lazily and injects HomeFragment on attach

public abstract class BaseHiltFragment<BIND extends p8.a_2>
        extends BindingFragment<BIND>
        implements wa0.b_2 {

    public ta0.h_2 componentContext;
    /**
     * volatile plus the lock below gives double-checked creation, so only one component manager
     * ever exists per fragment.
     */
    public volatile ta0.e_2 generatedComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean contextInitialized;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and the wrapper was never initialized.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return sa0.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object n() {
        if (generatedComponentManager == null) {
            Object localLock = componentManagerLock;
            synchronized (localLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new ta0.e_2(this);
                }
            }
        }
        return generatedComponentManager.n();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // injected guards the two onAttach overloads, so injection runs at most once even when
        // both fire.
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) n();
            // Any subclass other than HomeFragment fails here with ClassCastException.
            HomeFragment homeFragment = (HomeFragment) this;
            injector.inject(homeFragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with the wrapper makes inflated views see the component context.
        return inflater.cloneInContext(new ta0.h_2(inflater, this));
    }

    public final void initComponentContext() {
        // Created once; contextInitialized records the result of qa0.a_2.a for the base context at
        // that moment.
        if (componentContext == null) {
            Context superContext = super.getContext();
            componentContext = new ta0.h_2(superContext, this);
            contextInitialized = qa0.a_2.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ta0.h_2 wrapper = componentContext;
        // Re-attaching with a different context fails with the message below.
        wa0.c_2.a(
                wrapper == null || ta0.e_2.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) n();
            HomeFragment homeFragment = (HomeFragment) this;
            injector.inject(homeFragment);
        }
    }
}
