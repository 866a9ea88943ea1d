/*
 * Recompose callback that re-runs the proxy skeleton composable for the captured skeleton type and
 * modifier.
 */
package app.skeleton.ui;

import com.meltatec.feature.ably.domain.dto.component.item.ProxySkeletonType;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ProxySkeletonContent implements Function2<Composer, Integer, Unit> {
    public final Modifier $modifier;
    public final ProxySkeletonType $skeletonType;

    public ProxySkeletonContent(ProxySkeletonType proxySkeletonType, Modifier modifier, int i) {
        this.$skeletonType = proxySkeletonType;
        this.$modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer changed) {
        // Passes only the lowest bit, the flag Compose's restart path uses to force execution, so
        // no earlier changed state carries over.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        ProxySkeletonComposables.ProxySkeleton(this.$skeletonType, this.$modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
