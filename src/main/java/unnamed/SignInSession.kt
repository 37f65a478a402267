/*
 * The signed-in state of the app's container as the unlock code reaches it
 * (MailSyncManager.getSession()): refresh marks the app signed in after the vault was opened
 * (ServiceProvider kind 15: signedIn true, the active state idle).
 */
package unnamed

class SignInSession(private val app: MailSyncManager) {
    fun refresh() {
        val signIn = ContainerLambda(15.toByte())
        signIn.owner = app
        signIn.invoke()
    }
}
