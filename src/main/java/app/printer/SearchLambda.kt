/*
 * A callable search step that takes text and a start index and returns the position and length of
 * the earliest match, or null. Kind 1 treats arg as a CharArray and matches any one of its
 * characters, always with length 1. Every other kind treats arg as a list of strings.
 */
package app.printer

/**
 * Finds the first match at or after the start index and returns its index and length.
 */
class SearchLambda(
    private val arg: Any,
    private val ignoreCase: Boolean,
    private val kind: Int,
) : (CharSequence, Int) -> Pair<Int, Int>? {
    fun findIndex(sequence: CharSequence, startIndex: Int): Pair<Int, Int>? =
        when (kind) {
            1 -> {
                val chars = arg as CharArray
                val index = sequence.indexOfAny(chars, startIndex, ignoreCase)
                if (index >= 0) Pair(index, 1) else null
            }
            else -> {
                val strings = arg as List<*>
                val from = startIndex.coerceAtLeast(0)
                // A single case-sensitive string uses indexOf directly. Otherwise each position
                // from the clamped start through the text length is tried, and at the first
                // position where any string matches, the earliest-listed matching string wins.
                // Example: strings ["ab", "a"] on "xab" from 0 give (1, 2).
                if (!ignoreCase && strings.size == 1) {
                    val expected = strings.first() as String
                    val index = sequence.indexOf(expected, startIndex, ignoreCase = false)
                    if (index >= 0) Pair(index, expected.length) else null
                } else {
                    val max = sequence.length
                    var resultPair: Pair<Int, Int>? = null

                    loop@ for (i in from..max) {
                        val r = strings.firstOrNull { other ->
                            (other as String).regionMatches(
                                0,
                                sequence.toString(),
                                i,
                                other.length,
                                ignoreCase,
                            )
                        } as String?

                        if (r != null) {
                            resultPair = Pair(i, r.length)
                            break@loop
                        }
                    }

                    resultPair
                }
            }
        }

    override fun invoke(sequence: CharSequence, startIndex: Int): Pair<Int, Int>? =
        findIndex(sequence, startIndex)
}
