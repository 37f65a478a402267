/*
 * Why a server connection is opened: for something the user is waiting on, or for background
 * sync. Connections are tracked per account and priority. Some callers name it ConnectionMode.
 */
package unnamed

enum class ConnectionPriority {
    USER,
    SYNC,
}

typealias ConnectionMode = ConnectionPriority
