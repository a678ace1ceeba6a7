/*
 * Pairs a Matcher with a MatchGroupCollection that reads group data back through this holder.
 */
package app.regex;

import java.util.regex.Matcher;

public final class MatchResultHolder {
    public final Matcher regexMatcher;

    public final MatchGroupCollection groups;

    public MatchResultHolder(Matcher matcher, String str) {
        this.regexMatcher = matcher;
        this.groups = new MatchGroupCollection(this);
    }
}
