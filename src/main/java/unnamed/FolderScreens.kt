/*
 * The folder list, the destination of FoldersRoute (the folders tab), whose screen the first
 * commit lost. It shows every account's folders as the message cache last listed them, in the
 * server's order and indented by depth, each with its unread count; opening it lists the folders
 * on the server again (an account whose listing fails says so above its folders). Tapping a
 * folder that can hold messages opens it (FolderRoute).
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package unnamed

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.raldevex.mailctrl.R
import com.raldevex.mailctrl.data.accounts.Account
import com.raldevex.mailctrl.ui.nav.FolderRoute
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

object FolderScreens {
    @Suppress("UNCHECKED_CAST")
    @Composable
    @JvmStatic
    fun FoldersScreen() {
        val context = LocalContext.current
        val app = ResultFactory.get(context)
        val navigator = NavigatorLocals.localNavigator.current
        app.accountStore.ensureLoaded()
        // The cast is unchecked, hence the suppression above. Each change of the list changes ids
        // below, which restarts both the cache read and the listing.
        val accounts by (app.accountStore.accountsState as StateFlow<List<Account>>).collectAsState()
        // The cache bumps its revision when a folder listing or a message row changes.
        val revision by (app.cache().revisionState as StateFlow<Any?>).collectAsState()
        val counts by app.messages().unreadCounts.collectAsState()
        val ids = accounts.map { it.id }
        // Keyed on ids and revision. When the accounts change or the cache bumps its revision,
        // every account's folders are read again on the IO dispatcher, off the main thread. Until
        // the first read finishes the map is empty, so no folder rows show.
        val folders by produceState(emptyMap<String, List<FolderInfo>>(), ids, revision) {
            value = withContext(Dispatchers.IO) { ids.associateWith { cachedFolders(app, it) } }
        }
        // A remembered snapshot list of the account ids whose last listing failed. Adding or
        // removing an id recomposes the failure rows.
        val failed = remember { mutableStateListOf<String>() }
        // Restarts only when the account ids change. Accounts are listed one at a time, and a
        // failure is recorded before the loop goes on, so one unreachable server does not stop the
        // others.
        LaunchedEffect(ids) {
            for (id in ids) {
                try {
                    app.folderRepository().fetchFolders(id)
                    // A later successful listing clears an earlier failure mark for that account.
                    failed.remove(id)
                } catch (e: CancellationException) {
                    // Rethrown so that leaving the screen, or a change of ids, stops the loop
                    // instead of marking the account as failed.
                    throw e
                } catch (e: Exception) {
                    // The membership check keeps an account from being added twice, which would
                    // give two failure rows the same lazy key.
                    if (id !in failed) failed.add(id)
                }
            }
        }
        Column(modifier = Modifier.fillMaxSize()) {
            // The title is looked up by resource name at each composition, through text below.
            TopAppBar(title = { Text(text(context, "tab_folders")) })
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                for (account in accounts) {
                    // With one account the header is left out. With two or more, each account's
                    // rows start with its name, or with its email when the name is blank.
                    if (accounts.size > 1) {
                        // The prefixes keep header, failure and folder keys apart in the one
                        // LazyColumn. Folder keys include the account id because two accounts can
                        // both have a folder with the same full name.
                        item(key = "account|" + account.id) {
                            Text(
                                text = account.displayName.ifBlank { account.email },
                                style = MaterialTheme.typography.titleSmall,
                                color = MaterialTheme.colorScheme.primary,
                                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 4.dp),
                            )
                        }
                    }
                    if (account.id in failed) {
                        item(key = "failed|" + account.id) {
                            Text(
                                text = context.getString(R.string.refresh_failed, account.displayName.ifBlank { account.email }),
                                color = MaterialTheme.colorScheme.error,
                                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                            )
                        }
                    }
                    // An account not yet in the map shows no folder rows.
                    items(folders[account.id] ?: emptyList(), key = { account.id + "|" + it.fullName }) { folder ->
                        FolderRow(folder, counts.count(account.id, folder.fullName)) {
                            // With no navigator in scope, the tap does nothing.
                            navigator?.navigate(FolderRoute().apply {
                                accountId = account.id
                                this.folder = folder.fullName
                            })
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun FolderRow(folder: FolderInfo, unread: Int, onOpen: () -> Unit) {
        val base = Modifier.fillMaxWidth()
        // A folder that cannot be opened gets no click handler and a dimmer text colour. Each
        // depth level indents by 16dp, so depth 2 starts at 16 + 32 = 48dp.
        Row(
            modifier = (if (folder.selectable) base.clickable(onClick = onOpen) else base)
                .padding(start = (16 + 16 * folder.depth).dp, end = 16.dp, top = 14.dp, bottom = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = folder.name,
                style = MaterialTheme.typography.bodyLarge,
                color = if (folder.selectable) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier.weight(1f),
            )
            // No count is drawn when the unread count is zero.
            if (unread > 0) {
                Text(text = unread.toString(), style = MaterialTheme.typography.labelLarge, color = MaterialTheme.colorScheme.primary)
            }
        }
    }

    /** The account's folders as last listed into the cache, in the server's order. */
    private fun cachedFolders(app: MailSyncManager, accountId: String): List<FolderInfo> =
        app.cache().readableDatabase.rawQuery(
            "SELECT full_name, name, role, depth, unread, total, selectable FROM folders WHERE account = ? ORDER BY position",
            arrayOf(accountId)
        ).use { cursor ->
            val out = ArrayList<FolderInfo>()
            while (cursor.moveToNext()) {
                // The role column holds the enum's name. A name FolderType lacks makes valueOf
                // throw, and runCatching turns that into OTHER.
                val type = runCatching { FolderType.valueOf(cursor.getString(2)) }.getOrDefault(FolderType.OTHER)
                // Column indexes follow the SELECT list. selectable is stored as an integer, and
                // any nonzero value means true.
                out.add(FolderInfo(cursor.getString(0), cursor.getString(1), type, cursor.getInt(3), cursor.getInt(4), cursor.getInt(5), cursor.getInt(6) != 0))
            }
            // use closes the cursor whether the loop finishes or throws.
            out
        }

    /** A string of the app's resources by name (strings added after the last resource build). */
    private fun text(context: Context, name: String): String =
        context.getString(context.resources.getIdentifier(name, "string", context.packageName))
}
