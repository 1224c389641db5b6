/*
 * Streams a file as an OkHttp request body and reports the running byte count after each chunk to
 * an optional listener, tagged with the caller's string. The content type is parsed once from the
 * given text, and the length is the file's size on disk.
 */
package app.upload;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Uploads a file and tells a listener how many of its bytes have been sent.
 */
public class ProgressRequestBody extends RequestBody {

    public interface ProgressListener {
        void onProgress(String from, long total, long progress);
    }

    private static final int SEGMENT_SIZE = 8192;

    private final String tag;
    private final File file;
    private final MediaType mediaType;
    private final ProgressListener listener;

    public ProgressRequestBody(String tag, File file, String mediaType, ProgressListener listener) {
        this.tag = tag;
        this.file = file;
        this.mediaType = MediaType.parse(mediaType);
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return mediaType;
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The total is read once before writing, so each progress call compares against the size
        // the file had when writing began.
        long total = contentLength();
        long written = 0;
        try (Source source = Okio.source(file)) {
            long read;
            // Each read moves at most 8192 bytes straight into the sink's own buffer; -1 marks end
            // of file.
            while ((read = source.read(sink.getBuffer(), SEGMENT_SIZE)) != -1) {
                written += read;
                // The flush comes before the listener call, so a reported count covers bytes
                // pushed out of the buffer. For example, a 20000-byte file read in full chunks
                // reports 8192, 16384 and 20000.
                sink.flush();
                if (listener != null) {
                    listener.onProgress(tag, total, written);
                }
            }
        }
    }
}
