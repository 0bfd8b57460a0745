package uilambdas

import app.printer.ComposeBlocks

/** Labels of the Sites Manager's row buttons and of Settings' clear button. */
object UiLambdas {
    @JvmField val lambda10Body = ComposeBlocks.text("Block")
    @JvmField val lambda11Body = ComposeBlocks.text("Allow")
    @JvmField val lambda12Body = ComposeBlocks.text("Remove")
    @JvmField val lambda13Body = ComposeBlocks.text("Clear stored data")
}
