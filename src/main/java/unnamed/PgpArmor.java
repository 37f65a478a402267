/*
 * Pulls the binary payload out of ASCII-armored PGP text. extractBlock returns the input unchanged
 * unless it starts with a PGP BEGIN marker. Otherwise parseArmorBlocks walks the lines, gathers
 * each block up to its matching END line, skips the armor headers, removes any characters that are
 * not base64, and decodes what remains. Blocks that are empty or fail to decode are dropped
 * without an error, and cleartext signed-message blocks are never decoded.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import kotlin.Result;

public abstract class PgpArmor {
    public static final RegexPattern HEADER_LINE_PATTERN;
    public static final RegexPattern INVALID_BASE64_CHARS_PATTERN;
    public static final RegexPattern PGP_HEADER_PATTERN;

    static {
        PGP_HEADER_PATTERN = new RegexPattern("^-----BEGIN PGP ([A-Z0-9 ,/]+)-----$");
        HEADER_LINE_PATTERN = new RegexPattern("^[A-Za-z][A-Za-z0-9-]*:.*$");
        INVALID_BASE64_CHARS_PATTERN = new RegexPattern("[^A-Za-z0-9+/=]");
    }

    public static byte[] extractBlock(byte[] input, String... blockTypes) throws MailException2 {
        // Only the first 0x10000 bytes are decoded for the prefix test, so a large binary input is
        // not turned into a full string. Input that is not armored is returned as it is, not
        // rejected.
        if(!StringUtils.startsWith(new String(input, 0, Math.min(input.length, 0x10000), CharsetConstants.PREFIX_CHARSET), "-----BEGIN PGP ", false)) {
            return input;
        }
        ArrayList armorblocks = PgpArmor.parseArmorBlocks(new String(input, CharsetConstants.BODY_CHARSET));
        Object block;
        // When block types are given, the first parsed block whose name is in the list wins; when
        // none are given, the first parsed block wins. If nothing matches, including the case
        // where no block was parsed, NOT_PGP is thrown.
        if(blockTypes.length != 0) {
            block = null;
            for(Object item: armorblocks) {
                if(ArrayUtils.indexOf(blockTypes, ((ArmorBlock)item).name) >= 0) {
                    block = item;
                    break;
                }
            }
        }
        else {
            block = CollectionUtils.firstOrNull(armorblocks);
        }
        if(block == null) {
            throw new MailException2(PgpError.NOT_PGP, null, 6);
        }
        return ((ArmorBlock)block).data;
    }

    public static ArrayList parseArmorBlocks(String armoredMessage) {
        // All three line-ending styles split the text, so CRLF, LF and CR input give the same
        // lines.
        List lines = StringUtils.split(armoredMessage, new String[]{"\r\n", "\n", "\r"});
        ArrayList blocks = new ArrayList();
        int i = 0;
        while(i < lines.size()) {
            String trimmed = StringUtils.trim(((CharSequence)lines.get(i))).toString();
            Match match = PgpArmor.PGP_HEADER_PATTERN.match(trimmed);
            if(match != null) {
                // Group 1 holds the block type text that follows "BEGIN PGP ". It is used to build
                // the exact END marker this block must close with. A SIGNED MESSAGE block has no
                // END line and closes where its SIGNATURE block begins.
                String blockType = (String)((MatchGroups)match.groups()).get(1);
                boolean cleartextSigned = ListUtils.equalsNullSafe(blockType, "SIGNED MESSAGE");
                String endMarker = cleartextSigned ? "-----BEGIN PGP SIGNATURE-----" : PathBuilderFactory.concat("-----END PGP ", blockType, "-----");
                int start = i + 1;
                ArrayList contentLines = new ArrayList();
                while(start < lines.size() && !ListUtils.equalsNullSafe(StringUtils.trim(((CharSequence)lines.get(start))).toString(), endMarker)) {
                    contentLines.add(StringUtils.trim(((CharSequence)lines.get(start))).toString());
                    ++start;
                }
                // A block with no END line stops parsing altogether. Blocks found before it are
                // still returned, and any text after it is ignored.
                if(start >= lines.size()) {
                    break;
                }
                // SIGNED MESSAGE blocks hold cleartext rather than base64, so they add no entry.
                // Scanning still continues after their END line.
                if(!ListUtils.equalsNullSafe(blockType, "SIGNED MESSAGE")) {
                    // Skip the armor header lines ("Key: value") before the payload
                    int dataStart = 0;
                    // Header skipping stops at the first empty line or the first line that does
                    // not look like "Key: value", and the payload starts there.
                    while(dataStart < contentLines.size() && ((CharSequence)contentLines.get(dataStart)).length() > 0 && PgpArmor.HEADER_LINE_PATTERN.matches(((CharSequence)contentLines.get(dataStart)))) {
                        ++dataStart;
                    }
                    List dataLines = CollectionUtils.drop(dataStart, contentLines);
                    StringBuilder base64Builder = new StringBuilder();
                    for(Object obj: dataLines) {
                        String line = (String)obj;
                        if(line.length() != 0) {
                            // Collection stops at the armor checksum line, the first line that
                            // starts with '='. That line and every line after it are left out; a
                            // data line ending in '=' padding is kept.
                            if(line.startsWith("=")) {
                                break;
                            }
                            base64Builder.append(PgpArmor.INVALID_BASE64_CHARS_PATTERN.replaceAll(line, ""));
                        }
                    }
                    byte[] decoded = null;
                    // Decoder exceptions are caught and wrapped as a FailedValue. In that case
                    // decoded stays null and the block is skipped instead of the exception
                    // reaching the caller.
                    if(base64Builder.length() != 0) {
                        Object decodeResult;
                        try {
                            Base64.Decoder decoder = Base64.getDecoder();
                            decodeResult = decoder.decode(base64Builder.toString());
                        }
                        catch(Throwable decodeThrowable) {
                            decodeResult = ResultFactory.failure(decodeThrowable);
                        }
                        byte[] decodedArray;
                        if(decodeResult instanceof Result.Failure) {
                            decodedArray = null;
                        }
                        else {
                            decodedArray = (byte[])decodeResult;
                            decoded = decodedArray;
                        }
                    }
                    if(decoded != null) {
                        ArmorBlock block = new ArmorBlock();
                        block.name = blockType;
                        block.data = decoded;
                        blocks.add(block);
                    }
                }
                // Setting i to the END line's index, followed by the ++i below, resumes scanning
                // on the line after that END marker. For a SIGNED MESSAGE block, scanning resumes
                // on the SIGNATURE BEGIN line so that block is parsed too.
                i = cleartextSigned ? start - 1 : start;
            }
            ++i;
        }
        return blocks;
    }
}
