/*
 * The quick choices of when a snoozed message comes back, in the order the picker lists them:
 * later today, this evening, tomorrow morning, next week.
 */
package unnamed;

public enum WhenOption {
    LATER_TODAY,
    THIS_EVENING,
    TOMORROW,
    NEXT_WEEK
}
