/*
 * Wraps MatchResult.next as a shared one-argument function object, whose invoke gives the
 * following match or null when no match is left.
 */
package f6

import kotlin.jvm.internal.FunctionReferenceImpl

/** Function reference to [MatchResult.next]. */
class NextMatchReference : FunctionReferenceImpl(1, MatchResult::class.java, "next", "next()Lkotlin/text/MatchResult;", 0),
    (MatchResult) -> Any? {

    override fun invoke(p0: MatchResult): MatchResult? = p0.next()

    companion object {
        @JvmField
        val INSTANCE = NextMatchReference()
    }
}
