package app.filters

import h4.b1_2
import k4.g_2
import w5.o1_2

/**
 * True when c() is either a g_2 or a b1_2.
 */
val IS_CLASS_OR_TYPE_FILTER:  (o1_2) -> Boolean = { type -> type.x0().c().let { it is g_2 || it is b1_2 } }
