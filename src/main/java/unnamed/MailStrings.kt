/*
 * Looks up the app's string resources through the running application, for code that has no
 * Context of its own.
 */
package unnamed

import com.raldevex.mailctrl.MailCtrlApp

fun appString(id: Int, vararg args: Any?): String = MailCtrlApp.instance.getString(id, *args)
