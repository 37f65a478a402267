package unnamed;

import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.Result;
import kotlin.io.FileTreeWalk;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class EncryptedFileCache {
    public static final CacheCompanion Companion = new CacheCompanion();
    private static final long MAX_MESSAGE_SIZE = 1048576;
    private static final long MAX_TOTAL_SIZE = 314572800;
    private static final long TRIM_TARGET_SIZE = 235929600;
    private static final int GCM_IV_SIZE = 12;
    private static final int GCM_TAG_BITS = 128;
    private static final int KEY_SIZE = 32;
    public File rootDir;
    public volatile boolean cacheEnabled;
    public SecureRandom random;
    public AtomicLong totalSize;
    public File keyFile;
    public volatile SecretKeySpec cachedKey;

    public static String shortHash(String input) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = input.getBytes(CharsetHolder.UTF_8);
            bytes.getClass();
            byte[] hashed = digest.digest(bytes);
            List list;
            if (12 < hashed.length) {
                ArrayList arrayList = new ArrayList(12);
                int count = 0;
                for (byte b : hashed) {
                    arrayList.add(Byte.valueOf(b));
                    count++;
                    if (count == 12) {
                        break;
                    }
                }
                list = arrayList;
            } else {
                int length = hashed.length;
                if (length == 0) {
                    list = EmptyLists.VALUE;
                } else if (length != 1) {
                    ArrayList arrayList2 = new ArrayList(hashed.length);
                    for (byte b : hashed) {
                        arrayList2.add(Byte.valueOf(b));
                    }
                    list = arrayList2;
                } else {
                    list = Preconditions2.listOf(hashed[0]);
                }
            }
            return CollectionUtils.joinToString(list, "", null, null, new Action((byte) 0), 30);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static byte[] aadBytes(String str, String str2, long j) {
        String str3 = str + "\u0000" + str2 + "\u0000" + j;
        byte[] bytes = str3.getBytes(CharsetHolder.UTF_8);
        bytes.getClass();
        return bytes;
    }

    public final synchronized SecretKey getOrCreateKey() throws IOException {
        Object decodeToBytes;
        Object readText;
        SecretKeySpec cached = this.cachedKey;
        if (cached != null) {
            return cached;
        }
        byte[] sha256Bytes = null;
        try {
            readText = FileOps.readTextOf(keyFile);
        } catch (Throwable e) {
            readText = ResultKt2.failure(e);
        }
        if (readText instanceof Result.Failure) {
            readText = null;
        }
        byte[] bArr = null;
        String str = (String) readText;
        if (str != null) {
            String decryptedKey = SecureMailUtils.KEY_WRAPPER.decryptKey(str);
            if (decryptedKey != null) {
                try {
                    decodeToBytes = Base64.decode(decryptedKey, 2);
                } catch (Throwable e2) {
                    decodeToBytes = ResultKt2.failure(e2);
                }
                if (!(decodeToBytes instanceof Result.Failure)) {
                    bArr = (byte[]) decodeToBytes;
                }
                sha256Bytes = bArr;
            }
            bArr = sha256Bytes;
        }
        SecretKeySpec keySpec = bArr != null && bArr.length == KEY_SIZE ? new SecretKeySpec(bArr, "AES") : null;
        if (keySpec == null) {
            FileOps.deleteRecursively(this.rootDir);
            this.totalSize.set(0L);
            byte[] newKey = new byte[KEY_SIZE];
            this.random.nextBytes(newKey);
            File tmpFile = new File(this.keyFile.getPath() + ".tmp");
            String encoded = Base64.encodeToString(newKey, 2);
            encoded.getClass();
            FileOps.writeTextOf(tmpFile, SecureMailUtils.KEY_WRAPPER.encryptKey(encoded));
            if (tmpFile.renameTo(this.keyFile)) {
                keySpec = new SecretKeySpec(newKey, "AES");
            } else {
                throw new IllegalStateException("Can't save the message key");
            }
        }
        this.cachedKey = keySpec;
        return keySpec;
    }

    public final void removeFile(File file) {
        if (!file.exists()) {
            return;
        }
        FileOps.deleteRecursively(file);
        this.totalSize.set(-1L);
    }

    public final byte[] readEntry(String str, String str2, long j) {
        str.getClass();
        str2.getClass();
        File file = new File(new File(new File(this.rootDir, shortHash(str)), shortHash(str2)), String.valueOf(j));
        byte[] bArr = null;
        if (file.exists()) {
            try {
                byte[] readBytesOf = FileOps.readBytesOf(file);
                Cipher cipherInstance = Cipher.getInstance("AES/GCM/NoPadding");
                cipherInstance.init(2, getOrCreateKey(), new GCMParameterSpec(GCM_TAG_BITS, readBytesOf, 0, GCM_IV_SIZE));
                cipherInstance.updateAAD(aadBytes(str, str2, j));
                byte[] arrReadBytesOfQuota = cipherInstance.doFinal(readBytesOf, GCM_IV_SIZE, readBytesOf.length - GCM_IV_SIZE);
                file.setLastModified(System.currentTimeMillis());
                bArr = arrReadBytesOfQuota;
            } catch (Exception unused) {
                long length = file.length();
                if (file.delete() && this.totalSize.get() >= 0L) {
                    this.totalSize.addAndGet(-length);
                }
            }
        }
        return bArr;
    }

    public final void writeEntry(String str, String str2, long j, byte[] bArr) {
        str.getClass();
        str2.getClass();
        bArr.getClass();
        if (!this.cacheEnabled || bArr.length == 0 || bArr.length > MAX_MESSAGE_SIZE) {
            return;
        }
        try {
            byte[] bArr2 = new byte[GCM_IV_SIZE];
            this.random.nextBytes(bArr2);
            Cipher cipherInstance = Cipher.getInstance("AES/GCM/NoPadding");
            cipherInstance.init(1, getOrCreateKey(), new GCMParameterSpec(GCM_TAG_BITS, bArr2));
            cipherInstance.updateAAD(aadBytes(str, str2, j));
            byte[] arrDoFinal = cipherInstance.doFinal(bArr);
            arrDoFinal.getClass();
            byte[] concat = ByteArrays.concat(bArr2, arrDoFinal);
            File file = new File(new File(new File(this.rootDir, shortHash(str)), shortHash(str2)), String.valueOf(j));
            if (this.totalSize.get() < 0) {
                File rootDir = this.rootDir;
                rootDir.getClass();
                FileTreeWalk walkTopDown = FileOps.walk(rootDir, WalkDirection.TOP_DOWN);
                Action onFail = new Action((byte) 1);
                Sequence filteredWalk = SequencesKt.filter(walkTopDown, onFail);
                Iterator files = SequenceOps.toList(filteredWalk).iterator();
                long total = 0;
                while (files.hasNext()) {
                    total += ((File) files.next()).length();
                }
                this.totalSize.compareAndSet(-1L, total);
            }
            this.totalSize.get();
            File parentFile = file.getParentFile();
            if (parentFile != null) {
                parentFile.mkdirs();
            }
            long oldLen = file.exists() ? file.length() : 0L;
            File tmp = new File(file.getParentFile(), j + ".tmp");
            FileOutputStream fos = new FileOutputStream(tmp);
            try {
                fos.write(concat);
            } catch (Throwable th) {
                StreamUtils.closeAfterFailure(fos, th);
                throw th;
            }
            fos.close();
            if (!tmp.renameTo(file)) {
                tmp.delete();
            } else {
                if (this.totalSize.get() >= 0) {
                    this.totalSize.addAndGet(concat.length - oldLen);
                }
                if (this.totalSize.get() > MAX_TOTAL_SIZE) {
                    trimToSize();
                }
            }
        } catch (Throwable e) {
            ResultKt2.failure(e);
        }
    }

    public final void removeEntries(String str, String str2, Collection longs) {
        str.getClass();
        str2.getClass();
        longs.getClass();
        Iterator it = longs.iterator();
        while (it.hasNext()) {
            long longValue = ((Number) it.next()).longValue();
            File file = new File(new File(new File(this.rootDir, shortHash(str)), shortHash(str2)), String.valueOf(longValue));
            long length = file.length();
            if (file.delete() && this.totalSize.get() >= 0L) {
                this.totalSize.addAndGet(-length);
            }
        }
    }

    public final synchronized void trimToSize() {
        File rootDir = this.rootDir;
        rootDir.getClass();
        FileTreeWalk walkTopDown = FileOps.walk(rootDir, WalkDirection.TOP_DOWN);
        Action onFail = new Action((byte) 1);
        Sequence filteredWalk = SequencesKt.filter(walkTopDown, onFail);
        List sortedFiles = CollectionUtils.sortedWith(SequenceOps.toList(filteredWalk), new Comparator2((byte) 19));
        long totalBytes = 0;
        Iterator it = sortedFiles.iterator();
        while (it.hasNext()) {
            totalBytes += ((File) it.next()).length();
        }
        for (File file2 : (List<File>) sortedFiles) {
            if (totalBytes <= TRIM_TARGET_SIZE) {
                break;
            }
            long fileLen = file2.length();
            if (file2.delete()) {
                totalBytes -= fileLen;
            }
        }
        this.totalSize.set(totalBytes);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
