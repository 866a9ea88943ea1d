package com.garlatec.android.ui.activity.webview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.j1_2;

import app.hilt.bridge.h_2;

import app.ui3.BaseComposeSheetFragment;

/**
 * Subclasses must be WebViewBottomSheetFragment; any other type makes the injection cast throw
 * ClassCastException.
 */
public abstract class WebViewBottomSheetBase extends BaseComposeSheetFragment implements wa0.b_2 {
  public WebViewBottomSheetBase() {
  }

  public h_2 contextWrapper;
  public boolean contextReady;
  public volatile ta0.e_2 componentManager;
  public final Object lock = new Object();
  public boolean injected = false;

  @Override
  @Nullable
  public final Context getContext() {
    // Null is returned only if there is no base context and the stored readiness check was false.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  @NonNull
  public final j1_2 getDefaultViewModelProviderFactory() {
    return sa0.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @NonNull
  public final Object n() {
    // The volatile field plus the lock and a second null check stop two threads from each creating
    // a component manager.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new ta0.e_2(this);
        }
      }
    }
    return componentManager.n();
  }

  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initContextWrapper();
    // Both attach overloads reach this point; the flag ensures the injector runs only once.
    if (!injected) {
      injected = true;
      ((WebViewBottomSheetInjector) n()).inject((WebViewBottomSheetActivity.WebViewBottomSheetFragment) this);
    }
  }

  @Override
  @NonNull
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new h_2(inflater, this));
  }

  public final void initContextWrapper() {
    // Created only on the first call, so the wrapper and readiness flag reflect the first base
    // context seen.
    if (contextWrapper == null) {
      contextWrapper = new h_2(super.getContext(), this);
      contextReady = qa0.a_2.a(super.getContext());
    }
  }

  @SuppressWarnings("deprecation")
  @Override
  @CallSuper
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    h_2 contextWrapper = this.contextWrapper;
    // This holds trivially on the first attach, when no wrapper has been built yet.
    wa0.c_2.a(contextWrapper == null
            || ta0.e_2.b(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((WebViewBottomSheetInjector) n()).inject((WebViewBottomSheetActivity.WebViewBottomSheetFragment) this);
    }
  }
}
