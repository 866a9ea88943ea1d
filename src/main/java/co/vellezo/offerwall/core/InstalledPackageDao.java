/*
 * Declares two queries over installed_packages, both limited to rows created after the given
 * timestamp: one returns package names, the other a given package's click key.
 */
package co.vellezo.offerwall.core;

import co.vellezo.offerwall.core.ext.Query;

public interface InstalledPackageDao {

    @Query(value = "SELECT package_name FROM installed_packages WHERE created_at > :timestamp")
    String getInstallPackage(long timestamp);

    @Query(value = "SELECT click_key FROM installed_packages WHERE package_name = :packageName AND created_at > :timestamp")
    String getClickKey(String packageName, long timestamp);
}
