package com.bumptech.glide;

import android.os.Trace;

import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.util.GlideSuppliers;

import java.util.List;

public final class a_2 implements GlideSuppliers.GlideSupplier {
  // Glide instance the registry is built for
  public final Glide b;
  // Library modules applied to the registry
  public final List c;
  // Set while the registry is being built, to detect recursive initialization
  public boolean a;
  // Application module applied to the registry
  public final AppGlideModule d;

  public a_2(Glide glide, List modules, AppGlideModule appGlideModule) {
    this.b = glide;
    this.c = modules;
    this.d = appGlideModule;
  }

  @Override
  public final Object get() {
    // The flag is set while building and cleared afterwards, so only a recursive call throws.
    if (a) {
      throw new IllegalStateException(
          "Recursive Registry initialization! In your AppGlideModule and"
              + " LibraryGlideModules, Make sure you're using the provided Registry rather calling"
              + " glide.getRegistry()!");
    }
    a = true;
    androidx.tracing.Trace.beginSection("Glide registry");
    try {
      return b_2.a(b, c, d);
    } finally {
      a = false;
      Trace.endSection();
    }
  }
}
