package app.filters

import h4.b1_2
import k4.g_2
import w5.o1_2

/**
 * True only when c() is a b1_2 whose j_4() is a g_2.
 */
val IS_DELEGATED_CLASS_FILTER: (o1_2) -> Boolean = { it ->
    (it.x0().c().let { it is b1_2 && it.j_4() is g_2 })
}
