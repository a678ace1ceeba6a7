/*
 * Holds the input text, a start index, an end index and a two-argument function. Each call to
 * iterator passes them to a new MatchIterator; the constructor itself only stores them.
 */
package app.regex;

import com.bumptech.glide.d;

import java.util.Iterator;

import kotlin.jvm.functions.Function2;

import kotlin.sequences.Sequence;

public final class MatchSequence implements Sequence {
    public final CharSequence input;
    public final int startIndex;
    public final int endIndex;
    public final Function2 matcher;

    public MatchSequence(CharSequence inputParam, int startIndexParam, int endIndexParam, Function2 matcherParam) {
        d.t(inputParam, "input");
        this.input = inputParam;
        this.startIndex = startIndexParam;
        this.endIndex = endIndexParam;
        this.matcher = matcherParam;
    }

    @Override
    public final Iterator iterator() {
        return new MatchIterator(this);
    }
}
