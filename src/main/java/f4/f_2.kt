package f4

import p5.h_2
import v5.t

/** Member scope of a [FunctionClassDescriptor]: one function for the first two function kinds, none otherwise. */
class f_2(storageManager: t, containingClass: FunctionClassDescriptor) :
    h_2(storageManager, containingClass) {
    /**
     * Ordinals 0 and 1 differ only in the flag passed to a2.d_2.m. Every later kind has no
     * functions.
     */
    override fun h(): List<g_2> {
        val decl = b as FunctionClassDescriptor
        val function = when (decl.g.ordinal) {
            0 -> a2.d_2.m(decl, false)
            1 -> a2.d_2.m(decl, true)
            else -> return emptyList()
        }
        return listOf(function)
    }
}
