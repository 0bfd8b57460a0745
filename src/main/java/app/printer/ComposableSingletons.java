package app.printer;

import composables.ComposableLambda;
import composelambdas.ContentLambdas;
import uilambdas.UiLambdas;

/**
 * Holds only static fields and is never instantiated. Each field is built once, when the class
 * initializes.
 */
public abstract class ComposableSingletons {
    /**
     * All fifteen fields pass false as the second argument. No two fields share the same third
     * argument, and editing these numbers changes what the call receives.
     */
    public static final ComposableLambda lambda1 = androidx.navigation.compose.h_2.g0(ContentLambdas.lambda1Body, false, 2055288354);
    public static final ComposableLambda lambda2 = androidx.navigation.compose.h_2.g0(ContentLambdas.lambda2Body, false, -1741679915);
    public static final ComposableLambda lambda3 = androidx.navigation.compose.h_2.g0(ActionButtonContent.addButton, false, -1744982029);
    public static final ComposableLambda lambda4 = androidx.navigation.compose.h_2.g0(ActionButtonContent.helpIcon, false, -955621270);
    public static final ComposableLambda lambda5 = androidx.navigation.compose.h_2.g0(ActionButtonContent.errorIcon, false, -232330837);
    public static final ComposableLambda lambda6 = androidx.navigation.compose.h_2.g0(ActionButtonContent.warningIcon, false, 490959596);
    public static final ComposableLambda lambda7 = androidx.navigation.compose.h_2.g0(ContentLambdas.lambda7Body, false, -426809807);
    public static final ComposableLambda lambda8 = androidx.navigation.compose.h_2.g0(ActionButtonContent.infoIcon, false, 1213188198);
    public static final ComposableLambda lambda9 = androidx.navigation.compose.h_2.g0(ContentLambdas.lambda9Body, false, 1938755995);
    public static final ComposableLambda lambda10 = androidx.navigation.compose.h_2.g0(UiLambdas.lambda10Body, false, 434526327);
    public static final ComposableLambda lambda11 = androidx.navigation.compose.h_2.g0(UiLambdas.lambda11Body, false, 1866787808);
    public static final ComposableLambda lambda12 = androidx.navigation.compose.h_2.g0(UiLambdas.lambda12Body, false, 678598990);
    public static final ComposableLambda lambda13 = androidx.navigation.compose.h_2.g0(UiLambdas.lambda13Body, false, -1780745463);
    public static final ComposableLambda lambda14 = androidx.navigation.compose.h_2.g0(ActionButtonContent.clearButton, false, -1633058350);
    public static final ComposableLambda lambda15 = androidx.navigation.compose.h_2.g0(ActionButtonContent.shareButton, false, 1795723899);
}
