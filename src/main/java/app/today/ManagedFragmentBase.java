package app.today;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui3.ScreenFragment;

public abstract class ManagedFragmentBase<T extends p8.a_2> extends ScreenFragment<T> implements wa0.b_2 {
    public ta0.h_2 componentContext;
    public volatile ta0.e_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public boolean contextReady;

    @Override
    public final Context getContext() {
        // Before attach this returns null, unless contextReady was already set; after that it
        // always returns the wrapped context.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return sa0.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object n() {
        // Same volatile double-checked lazy creation as the activity base class.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ta0.e_2(this);
                }
            }
        }
        return this.componentManager.n();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        // Both onAttach overloads can run for one attach, so the injected flag limits injection to
        // once.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((FragmentInjector) n()).injectFragment((TodayFragment) this);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get an inflater whose context is wrapped in ta0.h_2.
        return inflater.cloneInContext(new ta0.h_2(inflater, this));
    }

    public final void ensureContext() {
        // The wrapper is built once and reused, so later attaches keep the first context.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new ta0.h_2(context, this);
            this.contextReady = qa0.a_2.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ta0.h_2 wrapper = this.componentContext;
        // Fails when a later attach brings a different activity than the one inside the existing
        // wrapper.
        wa0.c_2.a(wrapper == null || ta0.e_2.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((FragmentInjector) n()).injectFragment((TodayFragment) this);
    }
}
