/*
 * The scope a text context menu's entries are shown in: the session that closes the menu.
 */
package unnamed

class z40(@JvmField val session: il3?)
