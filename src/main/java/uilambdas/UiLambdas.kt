package uilambdas

import app.printer.ComposeBlocks

/** Labels of the Sites Manager's row buttons and of Settings' clear button. */
object UiLambdas {
    @JvmField val blockLabel = ComposeBlocks.text("Block")
    @JvmField val allowLabel = ComposeBlocks.text("Allow")
    @JvmField val removeLabel = ComposeBlocks.text("Remove")
    @JvmField val clearStoredDataLabel = ComposeBlocks.text("Clear stored data")
}
