package com.garlatec.android.ui.activity;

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
 * Each subclass must be a DeliveryGuideSheet, because both attach paths cast this to that type for
 * injection.
 */
public abstract class HiltBaseFragment extends BaseComposeSheetFragment implements wa0.b_2 {
  public HiltBaseFragment() {
  }

  public h_2 contextWrapper;
  public boolean contextReady;
  public volatile ta0.e_2 componentManager;
  public final Object lock = new Object();
  public boolean injected = false;

  @Override
  @Nullable
  public final Context getContext() {
    // Returns null only when there is no base context and the earlier readiness check did not
    // pass.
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
    // Double-checked locking on a volatile field means only one component manager is created, even
    // with concurrent callers.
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
    // Both onAttach overloads inject, so the flag keeps injection to once per instance.
    if (!injected) {
      injected = true;
      ((ActivityInjector) n()).inject4((SyroLixGuideActivity.DeliveryGuideSheet) this);
    }
  }

  @Override
  @NonNull
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new h_2(inflater, this));
  }

  public final void initContextWrapper() {
    // Built once. Later calls keep the first wrapper and readiness flag, even if the base context
    // changes.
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
    // The condition is true on the first attach, before any wrapper exists.
    wa0.c_2.a(contextWrapper == null
            || ta0.e_2.b(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((ActivityInjector) n()).inject4((SyroLixGuideActivity.DeliveryGuideSheet) this);
    }
  }
}
