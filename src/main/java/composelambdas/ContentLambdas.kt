package composelambdas

import app.printer.ComposeBlocks

/** Labels of the Settings page's service and certificate buttons. */
object ContentLambdas {
    @JvmField val startServiceLabel = ComposeBlocks.text("Start service")
    @JvmField val stopServiceLabel = ComposeBlocks.text("Stop service")
    @JvmField val renewCertificatesLabel = ComposeBlocks.text("Renew certificates")
    @JvmField val saveCaCertificateLabel = ComposeBlocks.text("Save CA certificate")
}
