/*
 * Raw IMAP commands on an open folder that JavaMail has no call for: runListCommand sends
 * UID FETCH <uids> (<items>) and returns the FETCH responses that carry a UID, in server order.
 * The folder's response handlers see every untagged response, and a tagged NO/BAD answer throws.
 */
package unnamed;

import com.sun.mail.iap.Response;
import com.sun.mail.imap.IMAPFolder;
import com.sun.mail.imap.protocol.FetchResponse;
import com.sun.mail.imap.protocol.UID;

import java.util.ArrayList;
import java.util.List;

import javax.mail.MessagingException;

public final class ImapCommands {
    private ImapCommands() {
    }

    public static List<FetchResponse> runListCommand(IMAPFolder folder, String uids, String items) throws MessagingException {
        Object result = folder.doCommand(protocol -> {
            Response[] responses = protocol.command("UID FETCH " + uids + " (" + items + ")", null);
            protocol.notifyResponseHandlers(responses);
            protocol.handleResult(responses[responses.length - 1]);
            ArrayList<FetchResponse> fetched = new ArrayList<>();
            for (Response response : responses) {
                if (response instanceof FetchResponse && ((FetchResponse) response).getItem(UID.class) != null) {
                    fetched.add((FetchResponse) response);
                }
            }
            return fetched;
        });
        @SuppressWarnings("unchecked")
        List<FetchResponse> list = (List<FetchResponse>) result;
        return list;
    }
}
