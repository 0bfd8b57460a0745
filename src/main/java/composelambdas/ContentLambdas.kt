package composelambdas

import app.printer.ComposeBlocks

/** Labels of the Settings page's service and certificate buttons. */
object ContentLambdas {
    @JvmField val lambda1Body = ComposeBlocks.text("Start service")
    @JvmField val lambda2Body = ComposeBlocks.text("Stop service")
    @JvmField val lambda7Body = ComposeBlocks.text("Renew certificates")
    @JvmField val lambda9Body = ComposeBlocks.text("Save CA certificate")
}
