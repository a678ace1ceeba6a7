package app.regex;

import com.bumptech.glide.d;

import java.util.Iterator;
import java.util.regex.Matcher;

import app.collections.BaseCollection;
import app.collections.CollectionsUtil;

import app.lambda.IndexedLambda;

import app.ranges.IntRange;

import app.sequences.Sequence;
import app.sequences.SequencesUtil;

public final class MatchGroupCollection extends BaseCollection {
    public final MatchResultHolder matchResult;

    public MatchGroupCollection(MatchResultHolder matchResultHolder) {
        this.matchResult = matchResultHolder;
    }

    @Override
    public final boolean contains(Object obj) {
        // Null can be a member because a group that took no part in the match is reported as null.
        if (obj == null || (obj instanceof MatchGroup)) {
            return super.contains((MatchGroup) obj);
        }
        return false;
    }

    @Override
    public final int getSize() {
        // Group 0, the whole match, is counted on top of groupCount(). For example, the pattern
        // (a)(b) gives 3.
        return this.matchResult.componentN.groupCount() + 1;
    }

    @Override
    public final boolean isEmpty() {
        // Never empty, because group 0 always exists.
        return false;
    }

    public final MatchGroup getGroup(int index) {
        MatchResultHolder matchResultHolder = this.matchResult;
        Matcher matcher = matchResultHolder.componentN;
        IntRange range = d.Z(matcher.start(index), matcher.end(index));
        // a group that did not take part in the match has a negative start
        if (range.first < 0) {
            return null;
        }
        String value = matcher.group(index);
        d.s(value, "matchResult.group(index)");
        return new MatchGroup(value, range);
    }

    @Override
    public final Iterator iterator() {
        // Walks indices 0 to size-1 through groupAt, so the sequence has as many entries as
        // getSize().
        Sequence indices = CollectionsUtil.asSequence(new IntRange(0, size() - 1, 1));
        IndexedLambda groupAt = new IndexedLambda(this, 10);
        return SequencesUtil.map(indices, groupAt).iterator();
    }
}
