/*
 * A match of a RegexPattern over a whole input; groups() gives the captured texts.
 */
package unnamed;

import kotlin.text.MatchResult;

public final class Match {
    public final MatchResult result;

    public Match(MatchResult result) {
        this.result = result;
    }

    public MatchGroups groups() {
        return new MatchGroups(result.getGroupValues());
    }
}
