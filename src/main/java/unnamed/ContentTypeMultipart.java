/*
 * Creates a multipart body whose content type is first built by the superclass from the subtype,
 * then parsed, given each option as a parameter, and written back.
 */
package unnamed;

import java.util.List;

import javax.mail.internet.ContentType;
import javax.mail.internet.MimeMultipart;
import javax.mail.internet.ParseException;

public final class ContentTypeMultipart extends MimeMultipart{
    public ContentTypeMultipart(String subType, List typeOptions) throws ParseException{
        super(subType);
        final ContentType contentType = new ContentType(this.contentType);
        // Each element must be a LabeledOption whose first and second are Strings, or the casts
        // throw ClassCastException.
        for (LabeledOption typeOption : (List<LabeledOption>) typeOptions) {
            contentType.setParameter((String) typeOption.first, (String) typeOption.second);
        }
        this.contentType = contentType.toString();
    }
}
