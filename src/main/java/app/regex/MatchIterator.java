package app.regex;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.ranges.IntRange;

/**
 * The ranges of MatchSequence's input between the matches its matcher finds, from startIndex on;
 * the matcher answers (index, length) of the next match from a position, or null. A positive
 * endIndex caps the number of ranges, the last one running to the end of the input.
 */
public final class MatchIterator implements Iterator<IntRange> {
    private final MatchSequence sequence;
    /**
     * -1: next range not computed yet; 0: no more ranges; 1: nextItem is ready.
     */
    private int nextState = -1;
    private int currentStartIndex;
    private int nextSearchIndex;
    private IntRange nextItem;
    private int counter;

    public MatchIterator(MatchSequence sequence) {
        this.sequence = sequence;
        // startIndex is clamped to 0 to the input length; e.g. 10 on a 4-char input starts at 4
        // and, with no match there, yields one empty range 4..3.
        this.currentStartIndex = Math.max(0, Math.min(sequence.startIndex, sequence.input.length()));
        this.nextSearchIndex = currentStartIndex;
    }

    private void calcNext() {
        CharSequence input = sequence.input;
        // -1 means the last range, running to the end of the input, was already produced.
        if (nextSearchIndex < 0) {
            nextState = 0;
            nextItem = null;
            return;
        }
        Pair match = null;
        // With endIndex n the matcher is asked at most n - 1 times, so at most n ranges come out;
        // e.g. endIndex 2 gives one split plus the rest of the input.
        if (!(sequence.endIndex > 0 && ++counter >= sequence.endIndex) && nextSearchIndex <= input.length()) {
            match = (Pair) sequence.matcher.invoke(input, nextSearchIndex);
        }
        if (match == null) {
            nextItem = new IntRange(currentStartIndex, input.length() - 1);
            nextSearchIndex = -1;
        } else {
            int index = (Integer) match.getFirst();
            int length = (Integer) match.getSecond();
            nextItem = new IntRange(currentStartIndex, index - 1);
            currentStartIndex = index + length;
            // An empty match moves the search on by one so it is not found again; e.g. an empty
            // match at 3 ends a range at 2, and the next range starts at 3 with the search at 4.
            nextSearchIndex = currentStartIndex + (length == 0 ? 1 : 0);
        }
        nextState = 1;
    }

    @Override
    public boolean hasNext() {
        if (nextState == -1) {
            calcNext();
        }
        return nextState == 1;
    }

    @Override
    public IntRange next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        IntRange result = nextItem;
        nextItem = null;
        nextState = -1;
        return result;
    }
}
