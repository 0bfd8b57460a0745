package app.printer;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import composelambdas.ContentLambdas;
import uilambdas.UiLambdas;

/**
 * Holds only static fields and is never instantiated. Each field is built once, when the class
 * initializes.
 */
public abstract class ComposableSingletons {
    /**
     * All fifteen fields pass false as the second argument. No two fields share the same first
     * argument, and editing these numbers changes what the call receives.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(2055288354, false, ContentLambdas.lambda1Body);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-1741679915, false, ContentLambdas.lambda2Body);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-1744982029, false, ActionButtonContent.addButton);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-955621270, false, ActionButtonContent.helpIcon);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(-232330837, false, ActionButtonContent.errorIcon);
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(490959596, false, ActionButtonContent.warningIcon);
    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(-426809807, false, ContentLambdas.lambda7Body);
    public static final ComposableLambda lambda8 = ComposableLambdaKt.composableLambdaInstance(1213188198, false, ActionButtonContent.infoIcon);
    public static final ComposableLambda lambda9 = ComposableLambdaKt.composableLambdaInstance(1938755995, false, ContentLambdas.lambda9Body);
    public static final ComposableLambda lambda10 = ComposableLambdaKt.composableLambdaInstance(434526327, false, UiLambdas.lambda10Body);
    public static final ComposableLambda lambda11 = ComposableLambdaKt.composableLambdaInstance(1866787808, false, UiLambdas.lambda11Body);
    public static final ComposableLambda lambda12 = ComposableLambdaKt.composableLambdaInstance(678598990, false, UiLambdas.lambda12Body);
    public static final ComposableLambda lambda13 = ComposableLambdaKt.composableLambdaInstance(-1780745463, false, UiLambdas.lambda13Body);
    public static final ComposableLambda lambda14 = ComposableLambdaKt.composableLambdaInstance(-1633058350, false, ActionButtonContent.clearButton);
    public static final ComposableLambda lambda15 = ComposableLambdaKt.composableLambdaInstance(1795723899, false, ActionButtonContent.shareButton);
}
