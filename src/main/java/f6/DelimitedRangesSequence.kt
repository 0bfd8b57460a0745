package f6

/**
 * The ranges of [input] that lie between the matches [getNextMatch] finds (each match as its index and
 * length), searching from [startIndex]; a positive [limit] caps the number of ranges. Iterated by [DelimitedRangesIterator].
 */
class DelimitedRangesSequence(
    val input: CharSequence,
    val startIndex: Int,
    val limit: Int,
    val getNextMatch: CharSequence.(currentIndex: Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {
    override fun iterator(): Iterator<IntRange> = DelimitedRangesIterator(this)
}
