/*
 * Collects a draft's attachments into AttachmentResource objects. Local files are read fully into
 * memory through the content resolver, then remote ones are downloaded through apiFactory. A
 * single running byte total covers both kinds. The first unreadable local file throws, and so does
 * going over the limit, and the resources gathered so far are dropped.
 */
package unnamed

import android.content.Context
import com.raldevex.mailctrl.R
import com.raldevex.mailctrl.data.drafts.Draft
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AttachmentInfo as RemoteAttachment
import unnamed.OutgoingAttachment as AttachmentResource

/**
 * Loads the bytes of a draft's attachments.
 *
 * Local attachments are read through [appContext] one after another.
 * Remote attachments are downloaded one after another, and only when both [messageId] and
 * [draftId] are set.
 *
 * @throws IllegalStateException if a local attachment can't be read or the attachments together
 *  are larger than the size limit.
 */
class AttachmentLoader(
    private val attachments: List<LocalAttachment>,
    private val messageId: String?,
    private val draftId: Long?,
	private val remoteAttachments: List<RemoteAttachment>,
    private val apiFactory: MailSyncManager,
    private val draft: Draft,
    private val appContext: Context
) {
    /**
     * 25 * 1024 * 1024 is 26,214,400 bytes, checked against the combined total of local and remote
     * attachments.
     */
    private val totalSizeLimit get() = 25L * 1024 * 1024 // 25MB

    suspend fun load(): MutableList<AttachmentResource> {
        val attachmentResources = mutableListOf<AttachmentResource>()

        var totalSize = 0L

        for (urlData in attachments) {
            // openInputStream can return null, and then bytes is null and the load fails with the
            // attachment's name.
            val bytes = withContext(Dispatchers.IO) {
                appContext.contentResolver
	                .openInputStream(urlData.uri)
	                ?.use { it.readBytes() }
            }

            if (bytes == null) {
                error(AppStrings.getString(R.string.attachment_unreadable, urlData.name))
            }

            totalSize += bytes.size
            // Each file is checked after it is added to the total, so 20 MB of local files plus a
            // 6 MB download fails on the download.
            if (totalSize <= totalSizeLimit) {
                attachmentResources += AttachmentResource(urlData.name, urlData.mimeType, bytes)
            } else {
                error(AppStrings.getString(R.string.attachments_too_big))
            }
        }

        // Without both ids the remote attachments are skipped and only the local ones are
        // returned; the check also lets both ids be passed as non-null below.
        if (messageId == null || draftId == null) {
            return attachmentResources
        }

        for (sourceAttach in remoteAttachments) {
            val attachmentBytes = apiFactory
	            .attachments()
		        .download(draft.accountId, messageId, draftId, sourceAttach)

            // Each download is fully in memory before the size check, so an oversized file is
            // downloaded and then rejected.
            totalSize += attachmentBytes.size

            if (totalSize <= totalSizeLimit) {
                attachmentResources.add(
                    AttachmentResource(
                        sourceAttach.name, sourceAttach.mimeType,
                        attachmentBytes
                    )
                )
            } else {
                error(AppStrings.getString(R.string.attachments_too_big))
            }
        }

        return attachmentResources
    }
}
