/*
 * What MailRepository.collectParts gathers while walking a MIME tree: the first text and HTML
 * bodies, the text's charset, the attachments, and inline images as data: URLs with their running
 * byte total.
 */
package unnamed

class PartCollector {
    var text: String? = null
    var html: String? = null
    var textCharset: String? = null
    val attachments: MutableList<AttachmentInfo> = ArrayList()
    val inlineImages: MutableMap<String, String> = LinkedHashMap()
    var inlineBytes: Long = 0L
}
