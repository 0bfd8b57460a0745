package app.printer;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * The blocks that ComposableSingletons wraps: plain functions that run a composable of the app with
 * the composer they are given, as the Compose compiler's own blocks do.
 */
public final class ComposeBlocks {
    private ComposeBlocks() {
    }

    /** ActionButtonContent's button label of the given type. */
    public static Function3<RowScope, Composer, Integer, Unit> label(int type) {
        return (scope, composer, changed) -> {
            new ActionButtonContent(type).Label(scope, composer, 0);
            return Unit.INSTANCE;
        };
    }

    /** ActionButtonContent's page of the given type, as a NavHost destination's content. */
    public static Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> page(int type) {
        return (scope, entry, composer, changed) -> {
            new ActionButtonContent(type).Page(entry, composer, 0);
            return Unit.INSTANCE;
        };
    }

    /** A button label with the given text. */
    public static Function3<RowScope, Composer, Integer, Unit> text(String text) {
        return (scope, composer, changed) -> {
            ScreensKt.ButtonText(text, composer, 0);
            return Unit.INSTANCE;
        };
    }
}
