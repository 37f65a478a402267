/*
 * How often the open app refreshes the shown folder on its own; minutes is 0 for manual refresh.
 */
package unnamed

enum class SyncInterval(@JvmField val minutes: Int) {
    MINUTES_5(5),
    MINUTES_15(15),
    MINUTES_30(30),
    HOUR_1(60),
    MANUAL(0),
}
