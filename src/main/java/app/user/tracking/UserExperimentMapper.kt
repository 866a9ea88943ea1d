/*
 * Builds an AnalyticsUser carrying the user's sno, a set of property names each mapped to null,
 * and crash-report keys for email and name. The names are a fixed list plus whatever
 * ConfigHolder's excludeLiveExperiments returns for the keys parsed from the user's experiment
 * groups. ConfigHolder.instance must be set, or fetch throws IllegalStateException with "no
 * instance".
 */
package app.user.tracking

import app.analytics5.AnalyticsUser
import config.ConfigHolder
import app.user.UserLookup
import com.meltatec.arch.user.entity.User

class UserExperimentMapper : UserLookup<User, AnalyticsUser> {
    override suspend fun fetch(user: User): AnalyticsUser {
        // Each group is read as key:value. A duplicate key keeps its last value, and an entry
        // without a colon makes the destructuring throw. Only the keys are used below.
        val experimentGroups = user.experimentGroups
            .associate { experiment ->
                val (key, value) = experiment.split(":")
                key to value
            }
        checkNotNull(ConfigHolder.instance) { "no instance" }
        val mixpanelProperties = setOf(
            "market_goods_default_sorting",
            "gcr",
            "lg_1",
            "ab_test_ad_recommend",
            "brand",
            "best-landing",
            "lg_3",
            "lg_4",
            "expired ab_test_ad_auto_recommend",
            "lg_5",
            "lg_7",
            "lg_6",
            "lg_8",
            "shortcut_display",
            "ab_test_ad_auto_recommend",
            "ab_test_ad_auto_recommend_mlp",
            "lg_9",
            "ad-only-mlp",
            "lg_10",
            "shak_delivery",
            "sh",
            "lg_11",
            "lg_12",
            "lg_13",
            "ad_new_goods_ab_test",
            "lg_14",
            "lg_15",
            "lg_16",
            "lg_17",
            "lg_18",
            "lg_19",
            "lg_20",
            "recently_liked_goods",
            "entry-point-with-deepfm",
            "entry-point-with-deepfm-2",
            "deepfm vs mlp",
            "fd_1",
            "today_banner_all",
            "c23",
            "opc",
            "gdc",
            "fd_2",
            "clab_1",
            "clab_2",
        ) + (ConfigHolder.instance ?: throw IllegalStateException("no instance"))
            .excludeLiveExperiments(experimentGroups.keys)
        // Every property name maps to null. A name in both the fixed list and the config result
        // appears once, since the set merges them.
        return AnalyticsUser(
            sno = user.sno.toString(),
            userPropertySet = mixpanelProperties.associateWith { null },
            crashlyticsCustomKeySet = mutableMapOf<String, String>().apply {
                // Email and name are added only when non-null, so the key map can be empty.
                user.email?.let {
                    put(
                        "USER_EMAIL",
                        it
                    )
                }
                user.name?.let {
                    put(
                        "USER_NAME",
                        it
                    )
                }
            }.toMap()
        )
    }
}
