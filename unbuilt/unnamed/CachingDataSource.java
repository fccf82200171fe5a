/*
 * Wraps an upstream stream source and copies every byte read into a cache sink. open() opens
 * upstream, may rewrite the spec with the resolved length, and prepares the sink. read() forwards
 * reads, writes them to the sink in chunks and counts down bytesRemaining. close() closes upstream
 * and then the sink's current output, even when the upstream close fails. Before open,
 * bytesRemaining is 0, so read() returns -1.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Map;

public final class CachingDataSource implements StreamSource
{
    public final StreamSource upstream;
    public final CacheSink cacheSink;
    /**
     * Bytes still expected from upstream; -1 means unknown and is never decremented, and 0 makes
     * read() return -1 at once.
     */
    public long bytesRemaining;
    /**
     * True from a non-empty open until close, and it gates closing the sink's output.
     */
    public boolean isWriting;
    
    @Override
    public final Uri getUri() {
        return this.upstream.getUri();
    }
    
    @Override
    public final void addTransferListener(final TransferObserver transferObserver) {
        // getClass() acts as a null check before the observer is registered.
        transferObserver.getClass();
        this.upstream.addTransferListener(transferObserver);
    }
    
    @Override
    public final void close() {
        try {
            final CacheSink cacheSink = this.cacheSink;
            try {
                this.upstream.close();
            }
            catch (Throwable e) {
                // When upstream close fails, the sink output is still closed before the original
                // error is rethrown, unless closing the sink fails too, which throws
                // CacheWriteException instead.
                if (this.isWriting) {
                    this.isWriting = false;
                    if (cacheSink.spec != null) {
                        try {
                            cacheSink.closeCurrentOutput();
                        }
                        catch (IOException cause) {
                            throw new CacheWriteException(cause);
                        }
                    }
                }
                throw e;
            }
            if (this.isWriting) {
                this.isWriting = false;
                if (cacheSink.spec != null) {
                    try {
                        cacheSink.closeCurrentOutput();
                        return;
                    }
                    catch (IOException cause) {
                        throw new CacheWriteException(cause);
                    }
                }
            }
        }
        catch (Throwable undeclared) {
            // Checked exceptions are rethrown unchanged through sneakyThrow because close()
            // declares none.
            throw sneakyThrow(undeclared);
        }
    }
    
    @Override
    public final long open(StreamSpec spec) throws UnsupportedEncodingException, CacheWriteException, StreamReadException, SourceException {
        final long d = this.upstream.open(spec);
        this.bytesRemaining = d;
        // A zero-length open skips the sink entirely and leaves isWriting false.
        if (d == 0L) {
            return 0L;
        }
        final long g = spec.length;
        // Use the resolved length when the requested length was unknown.
        if (g == -1L && d != -1L && g != d) {
            // e.g. requested length -1 with upstream reporting 4,096 gives the sink a spec of
            // length 4,096.
            spec = new StreamSpec(spec.uri, spec.offset, spec.method, spec.body, spec.headers, spec.position, d, spec.key, spec.flags);
        }
        final int i = spec.flags;
        // Set before the sink is prepared, so close() still tries to finish sink output if
        // openNextOutput fails.
        this.isWriting = true;
        final CacheSink cacheSink = this.cacheSink;
        cacheSink.getClass();
        spec.key.getClass();
        // Flag 2 skips caching for unknown lengths; flag 4 splits the cache output into chunks.
        if (spec.length == -1L && (i & 0x2) == 0x2) {
            // A null spec turns off writing in both read() and close().
            cacheSink.spec = null;
        }
        else {
            cacheSink.spec = spec;
            // Without flag 4 the chunk size is Long.MAX_VALUE, so a single output takes the whole
            // stream.
            cacheSink.chunkSize = (i & 0x4) == 0x4 ? cacheSink.maxChunkSize : Long.MAX_VALUE;
            cacheSink.totalBytesWritten = 0L;
            try {
                cacheSink.openNextOutput(spec);
            }
            catch (IOException cause) {
                throw new CacheWriteException(cause);
            }
        }
        return this.bytesRemaining;
    }
    
    @Override
    public final Map getResponseHeaders() {
        return this.upstream.getResponseHeaders();
    }
    
    @Override
    public final int read(final byte[] buffer, final int offset, final int length) {
        try {
            if (this.bytesRemaining == 0L) {
                return -1;
            }
            final int read = this.upstream.read(buffer, offset, length);
            if (read > 0) {
                final CacheSink cacheSink = this.cacheSink;
                final StreamSpec c = cacheSink.spec;
                if (c != null) {
                    int j = 0;
                    // Splits a read across chunk boundaries, e.g. chunkSize 100 with 90 bytes
                    // already written and a 30-byte read writes 10 bytes, opens a new output, then
                    // writes 20.
                    while (j < read) {
                        try {
                            if (cacheSink.chunkBytesWritten == cacheSink.chunkSize) {
                                cacheSink.closeCurrentOutput();
                                cacheSink.openNextOutput(c);
                            }
                            final int toWrite = (int)Math.min(read - j, cacheSink.chunkSize - cacheSink.chunkBytesWritten);
                            final OutputStream f = cacheSink.output;
                            final int a = PlatformUtil.SDK_LEVEL;
                            f.write(buffer, offset + j, toWrite);
                            j += toWrite;
                            final long written = toWrite;
                            cacheSink.chunkBytesWritten += written;
                            cacheSink.totalBytesWritten += written;
                        }
                        catch (IOException cause) {
                            throw new CacheWriteException(cause);
                        }
                    }
                }
                final long bytesRemaining = this.bytesRemaining;
                // An unknown length (-1) is left as it is; a known one drops by the bytes just
                // read.
                if (bytesRemaining != -1L) {
                    this.bytesRemaining = bytesRemaining - read;
                }
            }
            return read;
        }
        catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }
    
    public CachingDataSource(final StreamSource upstream, final CacheSink cacheSink) {
        super();
        // getClass() calls reject null arguments with NullPointerException.
        upstream.getClass();
        this.upstream = upstream;
        cacheSink.getClass();
        this.cacheSink = cacheSink;
    }
    
    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T)thrown;
    }
}
