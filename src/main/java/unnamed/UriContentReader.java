/*
 * Loads all the content behind a Uri into memory inside a coroutine, and the mode byte chooses
 * between text, PGP bytes and S/MIME bytes. invoke builds a fresh copy through create and runs
 * invokeSuspend once with Unit. Each mode opens a stream from the content resolver, copies it
 * chunk by chunk into a ByteArrayOutputStream, stops at its own size cap and closes the stream on
 * every path. Nothing in the body suspends, so the result is returned directly and every failure
 * comes out as a thrown exception.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.invoke.VarHandle;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Reads everything behind a content Uri: as text (mode 0), as PGP data (mode 1) or as S/MIME
 * data (any other mode). Each mode has its own size limit and its own error when the content
 * is too big or cannot be opened.
 */
public final class UriContentReader extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Selects the branch in invokeSuspend, create and invoke: 0 for text, 1 for PGP, and any other
     * value for S/MIME.
     */
    public final byte mode;
    public final Context context;
    public final Uri uri;

    public UriContentReader(Context context, Uri uri, Continuation completion, byte mode) {
        // The 2 passed to super is the arity of the Function2 this lambda implements.
        super(2, completion);
        this.mode = mode;
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Any throwable, checked or not, leaves through sneakyThrow unchanged, so callers see the
        // original exception type.
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            switch (mode) {
                case 0: {
                    // Rethrows if the resumed result carries a failure; the Unit passed by invoke
                    // passes straight through.
                    ResultKt.throwOnFailure(result);
                    // openInputStream can return null, and that case skips the if block and ends
                    // at the open-failure exception below it.
                    InputStream inputStream = context.getContentResolver().openInputStream(uri);
                    if (inputStream != null) {
                        String text;
                        try {
                            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                            byte[] buffer = new byte[8192];
                            while (true) {
                                int read = inputStream.read(buffer);
                                if (read < 0) {
                                    break;
                                }
                                byteArrayOutputStream.write(buffer, 0, read);
                                // The cap is checked after each write, on the buffered size. With
                                // 8192-byte reads, 64 full chunks reach exactly 524288 bytes and
                                // pass, and a 65th chunk makes 532480 and throws. Oversized
                                // content and a null stream raise the same
                                // StoppableException(false), so callers cannot tell the two apart.
                                if (byteArrayOutputStream.size() > 524288) {
                                    throw new StoppableException(false);
                                }
                            }
                            text = byteArrayOutputStream.toString(Charsets.UTF_8.name());
                        } catch (Throwable error) {
                            try {
                                throw error;
                            } finally {
                                CloseableKt.closeFinally(inputStream, error);
                            }
                        }
                        // The success path closes the stream here, after the bytes are taken,
                        // because the catch block runs only on failure.
                        inputStream.close();
                        if (text != null) {
                            return text;
                        }
                    }
                    throw new StoppableException(false);
                }
                case 1: {
                    ResultKt.throwOnFailure(result);
                    InputStream inputStream = context.getContentResolver().openInputStream(uri);
                    if (inputStream != null) {
                        byte[] bytes;
                        try {
                            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                            byte[] buffer = new byte[16384];
                            int total = 0;
                            while (true) {
                                int read = inputStream.read(buffer);
                                if (read < 0) {
                                    bytes = byteArrayOutputStream.toByteArray();
                                    break;
                                }
                                // Unlike text mode, the running total is checked before the chunk
                                // is written, so the chunk that crosses 2097152 bytes is never
                                // buffered. Exactly 2097152 bytes still pass.
                                total += read;
                                if (total > 2097152) {
                                    // Oversized content raises TOO_BIG, which is distinct from the
                                    // NOT_PGP raised when no stream could be opened.
                                    throw new PgpException(PgpError.TOO_BIG, null, 6);
                                }
                                byteArrayOutputStream.write(buffer, 0, read);
                            }
                        } catch (Throwable error) {
                            try {
                                throw error;
                            } finally {
                                CloseableKt.closeFinally(inputStream, error);
                            }
                        }
                        inputStream.close();
                        if (bytes != null) {
                            return bytes;
                        }
                    }
                    // Reached only when openInputStream returned null.
                    throw new PgpException(PgpError.NOT_PGP, null, 6);
                }
                default: {
                    ResultKt.throwOnFailure(result);
                    InputStream inputStream = context.getContentResolver().openInputStream(uri);
                    if (inputStream != null) {
                        byte[] bytes;
                        try {
                            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                            byte[] buffer = new byte[16384];
                            int total = 0;
                            while (true) {
                                int read = inputStream.read(buffer);
                                if (read < 0) {
                                    bytes = byteArrayOutputStream.toByteArray();
                                    break;
                                }
                                total += read;
                                // The S/MIME cap is 1048576 bytes, half the PGP cap, and the check
                                // still runs before the write.
                                if (total > 1048576) {
                                    ErrorKind kind = ErrorKind.TOO_BIG;
                                    ProcessException tooBig = new ProcessException("TOO_BIG");
                                    tooBig.kind = kind;
                                    // Orders the store to kind before any later store that
                                    // publishes the exception.
                                    VarHandle.storeStoreFence();
                                    throw tooBig;
                                }
                                byteArrayOutputStream.write(buffer, 0, read);
                            }
                        } catch (Throwable error) {
                            try {
                                throw error;
                            } finally {
                                CloseableKt.closeFinally(inputStream, error);
                            }
                        }
                        inputStream.close();
                        if (bytes != null) {
                            return bytes;
                        }
                    }
                    // Reached only when no stream could be opened, and reported as NOT_SMIME
                    // rather than TOO_BIG.
                    ErrorKind kind = ErrorKind.NOT_SMIME;
                    ProcessException notSmime = new ProcessException("NOT_SMIME");
                    notSmime.kind = kind;
                    VarHandle.storeStoreFence();
                    throw notSmime;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        // Copies context and uri into a new instance. Any mode other than 0 or 1 becomes 2, which
        // still takes the S/MIME branch.
        switch (mode) {
            case 0: return new UriContentReader(context, uri, completion, (byte) 0);
            case 1: return new UriContentReader(context, uri, completion, (byte) 1);
            default: return new UriContentReader(context, uri, completion, (byte) 2);
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        switch (mode) {
            // Every call runs on a fresh instance made by create, and the scope argument only
            // fills create's unused value parameter.
            case 0: return ((UriContentReader) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
            case 1: return ((UriContentReader) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
            default: return ((UriContentReader) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception escape. The declared RuntimeException return
        // type lets a call site write throw sneakyThrow(...), so the branch visibly ends there.
        throw (T) thrown;
    }
}
