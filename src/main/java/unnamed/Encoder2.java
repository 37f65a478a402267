/*
 * One encrypted list file of a store: read gives the list kept in file (JSON through serializer,
 * encrypted with the data key), write replaces it. A missing file reads as an empty list. Writes
 * go to a temporary file first and are renamed over the old one. Callers run both on the IO
 * dispatcher.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;

public final class Encoder2 {
    private static final Json JSON = bu.d(new CodecSetup((byte) 0));

    public final File file;
    public final DataKeyStore cipher;
    public final KSerializer serializer;

    public Encoder2(File file, DataKeyStore cipher, KSerializer serializer) {
        this.file = file;
        this.cipher = cipher;
        this.serializer = serializer;
    }

    public synchronized List read() throws IOException {
        if (!file.exists()) {
            return Collections.emptyList();
        }
        byte[] plain = cipher.decrypt(Files.readAllBytes(file.toPath()));
        return (List) JSON.decodeFromString(serializer, new String(plain, StandardCharsets.UTF_8));
    }

    public synchronized void write(List list) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("Cannot create " + parent);
        }
        byte[] sealed = cipher.encrypt(JSON.encodeToString(serializer, list).getBytes(StandardCharsets.UTF_8));
        File temp = new File(file.getPath() + ".tmp");
        Files.write(temp.toPath(), sealed);
        Files.move(temp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
    }
}
