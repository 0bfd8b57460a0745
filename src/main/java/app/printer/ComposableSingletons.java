/*
 * Holds fifteen ComposableLambda objects, each built once when the class loads around a content
 * lambda taken from ContentLambdas, ActionButtonContent or UiLambdas. Every read of a field
 * returns the same instance. The fields do not depend on one another and can be read in any order.
 */
package app.printer;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import composelambdas.ContentLambdas;
import uilambdas.UiLambdas;

public abstract class ComposableSingletons {
    /**
     * All fifteen fields pass false as the second argument. No two fields share the same first
     * argument, and editing these numbers changes what the call receives.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(2055288354, false, ContentLambdas.startServiceLabel);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-1741679915, false, ContentLambdas.stopServiceLabel);
    /**
     * lambda3 to lambda6, lambda8, lambda14 and lambda15 wrap ActionButtonContent members;
     * lambda1, lambda2, lambda7 and lambda9 wrap ContentLambdas labels.
     */
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-1744982029, false, ActionButtonContent.addButton);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-955621270, false, ActionButtonContent.statusPage);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(-232330837, false, ActionButtonContent.sitesManagerPage);
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(490959596, false, ActionButtonContent.logsPage);
    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(-426809807, false, ContentLambdas.renewCertificatesLabel);
    public static final ComposableLambda lambda8 = ComposableLambdaKt.composableLambdaInstance(1213188198, false, ActionButtonContent.settingsPage);
    public static final ComposableLambda lambda9 = ComposableLambdaKt.composableLambdaInstance(1938755995, false, ContentLambdas.saveCaCertificateLabel);
    /**
     * lambda10 to lambda13 wrap the UiLambdas labels.
     */
    public static final ComposableLambda lambda10 = ComposableLambdaKt.composableLambdaInstance(434526327, false, UiLambdas.blockLabel);
    public static final ComposableLambda lambda11 = ComposableLambdaKt.composableLambdaInstance(1866787808, false, UiLambdas.allowLabel);
    public static final ComposableLambda lambda12 = ComposableLambdaKt.composableLambdaInstance(678598990, false, UiLambdas.removeLabel);
    public static final ComposableLambda lambda13 = ComposableLambdaKt.composableLambdaInstance(-1780745463, false, UiLambdas.clearStoredDataLabel);
    /**
     * The order of the field declarations does not affect which key goes with which lambda, since
     * each call names both.
     */
    public static final ComposableLambda lambda14 = ComposableLambdaKt.composableLambdaInstance(-1633058350, false, ActionButtonContent.clearButton);
    public static final ComposableLambda lambda15 = ComposableLambdaKt.composableLambdaInstance(1795723899, false, ActionButtonContent.shareButton);
}
