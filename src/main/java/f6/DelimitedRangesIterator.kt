/*
 * Splits an input lazily into the ranges that lie between delimiter matches. hasNext and next both
 * call calculateNext while nextState is -1, meaning not yet computed. calculateNext stores the
 * next range in nextItem and sets nextState to 1 when a range is ready or 0 when the iteration is
 * done. The matcher supplies the input, the start index, the limit and getNextMatch, which gives
 * an index and length pair. Once the final range is emitted, nextSearchIndex becomes -1, so the
 * following calculation ends the iteration.
 */
package f6

/** Iterator over the ranges of the input that lie between successive matches of a [DelimitedRangesSequence]. */
class DelimitedRangesIterator(val matcher: DelimitedRangesSequence) : Iterator<IntRange> {
    var nextState = -1

    var nextItem: IntRange? = null

    var nextSearchIndex = 0

    var lastMatchEnd: Int = 0

    var foundCount = 0

    override fun hasNext(): Boolean {
        if (nextState == -1) calculateNext()
        return nextState == 1
    }

    override fun next(): IntRange {
        if (nextState == -1) calculateNext()
        if (nextState == 0) throw NoSuchElementException()

        val result = nextItem as IntRange
        nextItem = null
        nextState = -1
        return result
    }

    init {
        // A start of -3 begins at 0, and a start past the end begins at the input length, which
        // yields one empty final range.
        lastMatchEnd = matcher.startIndex.coerceIn(0, matcher.input.length)
        nextSearchIndex = lastMatchEnd
    }

    private fun calculateNext() {
        if (nextSearchIndex < 0) {
            nextState = 0
            nextItem = null
            return
        }
        // With limit 2, the first call counts 1 and searches. The second call counts 2, reaches
        // the limit and emits the rest of the input, so at most limit ranges come out.
        if (matcher.limit > 0 && ++this.foundCount >= matcher.limit || nextSearchIndex > matcher.input.length) {
            nextItem = IntRange(lastMatchEnd, matcher.input.lastIndex)
            nextSearchIndex = -1
        } else {
            val match = matcher.getNextMatch(
                matcher.input,
                nextSearchIndex
            )
            if (match == null) {
                nextItem = IntRange(lastMatchEnd, matcher.input.lastIndex)
                nextSearchIndex = -1
            } else {
                val index: Int = match.component1()
                val length: Int = match.component2()
                // For input "a,b" with a comma at index 1, the first range is 0 until 1 and
                // lastMatchEnd becomes 2.
                nextItem = lastMatchEnd until index
                lastMatchEnd = index + length

                // Next search start is after the current match.
                // If current match's length is 0, we skip an index to avoid infinite loops.
                nextSearchIndex = lastMatchEnd + (if (length == 0) 1 else 0)
            }
        }
        nextState = 1
    }
}
