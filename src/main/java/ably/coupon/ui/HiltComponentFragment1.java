package ably.coupon.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui3.BaseComposeSheetFragment;

/**
 * Hilt base for EmailVerifyFragment. Because onAttach casts this to that type, any other subclass
 * throws ClassCastException on its first attach.
 */
public abstract class HiltComponentFragment1 extends BaseComposeSheetFragment implements wa0.b_2 {
    public volatile ta0.e_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean hasBaseContext;
    public boolean injected;

    public ta0.h_2 contextWrapper;

    public HiltComponentFragment1() {
        this.injected = false;
    }

    @Override

    public final Context getContext() {
        // Returns null until a context exists, unless hasBaseContext was recorded. Otherwise
        // callers get the wrapper, never the raw context.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }


    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return sa0.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object n() {
        // Double-checked locking on a volatile field creates the component manager once, even when
        // the first calls are concurrent.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ta0.e_2(this);
                }
            }
        }
        return componentManager.n();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Both onAttach overloads reach this block. The flag is set before injecting, so injection
        // happens at most once per instance.
        if (!injected) {
            injected = true;
            ((ScreenInjector) n()).injectScreen((EmailVerifyFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new ta0.h_2(inflater, this));
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context baseContext = super.getContext();
            contextWrapper = new ta0.h_2(baseContext, this);
            hasBaseContext = qa0.a_2.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ta0.h_2 fragmentContextWrapper = contextWrapper;
        // This is read before ensureContextWrapper runs, so the first attach always passes and a
        // later attach with a different activity fails.
        wa0.c_2.a(fragmentContextWrapper == null || ta0.e_2.b(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((ScreenInjector) n()).injectScreen((EmailVerifyFragment) this);
        }
    }
}
