/*
 * Reports whether the experiment feature "android_image_animation_lifecycle_observer_off" is on,
 * asking ConfigHolder.instance on each call. Throws IllegalStateException while no
 * ExperimentManager is set.
 */
package app.deeplink2;

import config.ConfigHolder;

import experiment.ExperimentManager;

import kotlin.jvm.functions.Function0;

public final class ImageAnimationFlagProvider implements Function0 {
   @Override
   public final Object invoke() {
      ExperimentManager manager = ConfigHolder.instance;
      if (manager != null) {
         Object featureOn = manager.isFeatureOn("android_image_animation_lifecycle_observer_off");
         return featureOn;
      } else {
         throw new IllegalStateException("no instance");
      }
   }
}
