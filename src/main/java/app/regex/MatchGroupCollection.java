/*
 * Shows every capture group of one Matcher as a collection, group 0 included. Each MatchGroup is
 * built on access from the matcher's current start, end and group values, so it reflects the
 * matcher's state at that moment. The size is the group count plus one, so the collection is never
 * empty. Iteration maps indices 0 through size−1 through getGroup and yields null for groups that
 * took no part in the match.
 */
package app.regex;

import com.bumptech.glide.d;

import java.util.Iterator;
import java.util.regex.Matcher;

import kotlin.collections.AbstractCollection;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class MatchGroupCollection extends AbstractCollection {
    public final MatchResultHolder matchResult;

    public MatchGroupCollection(MatchResultHolder matchResultHolder) {
        this.matchResult = matchResultHolder;
    }

    @Override
    public final boolean contains(Object obj) {
        // Null goes on to super.contains, so a null entry for a non-participating group can be
        // found. Other non-MatchGroup objects return false without a scan.
        if (obj == null || (obj instanceof MatchGroup)) {
            return super.contains((MatchGroup) obj);
        }
        return false;
    }

    @Override
    public final int getSize() {
        return this.matchResult.regexMatcher.groupCount() + 1;
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    public final MatchGroup getGroup(int index) {
        MatchResultHolder matchResultHolder = this.matchResult;
        Matcher matcher = matchResultHolder.regexMatcher;
        IntRange range = d.rangeUntil(matcher.start(index), matcher.end(index));
        // a group that did not take part in the match has a negative start
        if (range.getFirst() < 0) {
            return null;
        }
        String value = matcher.group(index);
        d.s(value, "matchResult.group(index)");
        return new MatchGroup(value, range);
    }

    @Override
    public final Iterator iterator() {
        Sequence indices = CollectionsKt.asSequence(new IntRange(0, size() - 1));
        Function1<Integer, MatchGroup> groupAt = this::getGroup;
        return SequencesKt.map(indices, groupAt).iterator();
    }
}
