/*
 * MIME building blocks for outgoing mail: the message itself (with a Message-ID in the sender's
 * domain), an inner body part that is serialized before it is signed or encrypted, a body part
 * that writes back exactly the bytes it was made from, and the name MailRepository gives
 * ContentTypeMultipart. HeaderText and MessageIds check and read header values.
 */
package unnamed

import java.io.ByteArrayInputStream
import java.io.OutputStream
import java.util.UUID
import javax.mail.Session
import javax.mail.internet.MimeBodyPart
import javax.mail.internet.MimeMessage

// An outgoing message whose Message-ID ends in the sender's domain.
class OutgoingMessage(session: Session, private val domain: String) : MimeMessage(session) {
    override fun updateMessageID() {
        setHeader("Message-ID", "<" + UUID.randomUUID().toString() + "@" + domain + ">")
    }
}

// A body part built on its own and serialized before it is signed or encrypted.
class InnerBodyPart : MimeBodyPart() {
    // Fixes Content-Type and Content-Transfer-Encoding so they can be read or serialized.
    public override fun updateHeaders() {
        super.updateHeaders()
    }
}

/**
 * A body part parsed from serialized bytes that writes exactly those bytes back, so a signature
 * made over them still matches after the message is written out.
 */
class RawBodyPart(private val raw: ByteArray) : MimeBodyPart(ByteArrayInputStream(raw)) {
    override fun writeTo(os: OutputStream) {
        os.write(raw)
    }

    override fun updateHeaders() {
    }
}

// A multipart of the given subtype with extra Content-Type parameters (name and value as LabeledOption).
typealias ParameterizedMultipart = ContentTypeMultipart

object HeaderText {
    // True when the value holds a control character other than tab; CR and LF would split headers.
    @JvmStatic
    fun hasControlChars(value: String?): Boolean =
        value != null && value.any { (it < ' ' && it != '\t') || it == '\u007f' }

    // Drops control characters and folds runs of whitespace, for reply headers taken from a message.
    @JvmStatic
    fun sanitize(value: String): String =
        value.filter { !(it < ' ' && it != '\t') && it != '\u007f' }
            .replace(Regex("\\s+"), " ")
            .trim()
}

object MessageIds {
    /**
     * The message ids in a Message-ID, References or In-Reply-To value, in order, without angle
     * brackets, at most max of them (ThreadGrouper.parseAddresses). A header without brackets
     * counts as one bare id when it holds no space.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun parse(max: Int, header: String?): List<String> =
        if (max <= 0) emptyList() else ThreadGrouper.parseAddresses(max, header) as List<String>
}
