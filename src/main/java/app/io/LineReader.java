package app.io;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Reads '\n'-terminated lines from a byte stream and decodes each with one charset. All buffer
 * state is read and changed only while holding the stream's monitor.
 */
public final class LineReader implements Closeable
{
    public final InputStream stream;
    public final Charset charset;

    public byte[] buffer;
    public int pos;
    public int limit;

    /**
     * Creates a new {@code LineReader} tied to the specified {@code InputStream} and {@code Charset}
     * @throws IllegalArgumentException if {@code charset} is not the supported one.
     */
    public LineReader(final FileInputStream stream, final Charset charset)
    {
        if (charset == null)
            throw new NullPointerException();
        // Only a charset equal to US_ASCII is accepted. Any other charset is rejected
        // here, even one the platform supports.
        if (!charset.equals(StandardCharsets.US_ASCII))
            throw new IllegalArgumentException("Unsupported encoding");
        this.stream = stream;
        this.charset = charset;
        // A non-null buffer means the reader is open. close() sets it to null.
        this.buffer = new byte[8192];
    }

    /**
     * Collects a line that spans several buffer fills. A trailing {@code '\r'} is dropped
     * when the collected bytes are turned into a String.
     */
    private final class LimitedByteArrayOutputStream extends ByteArrayOutputStream
    {
        LimitedByteArrayOutputStream(final int size)
        {
            super(size);
        }

        @Override
        public final String toString()
        {
            int cnt = count;
            // A '\r' at the end of one chunk is still dropped when the '\n' arrives first in the
            // next chunk, because nothing more is appended in that case.
            if (cnt > 0 && buf[cnt - 1] == '\r')
                cnt--;
            try
            {
                return new String(buf, 0, cnt, charset.name());
            } catch (final UnsupportedEncodingException ex)
            {
                throw new AssertionError(ex);
            }
        }
    }

    /**
     * Returns the next line of text available from this reader.  A line is represented by zero or more
     * characters followed by {@code '\n'}: the characters up to but not including the newline.  The
     * returned {@code String} does not include the newline.  {@code '\r\n'} is treated the same as
     * {@code '\n'}.  If the stream ends before a newline is found, {@link EOFException} is thrown.
     *
     * @return the next line of text available from this reader, never containing newline characters
     */
    public final String readLine() throws IOException
    {
        synchronized (stream)
        {
            final byte[] buffer = this.buffer;
            if (buffer == null)
                throw new IOException("LineReader is closed");

            int i;
            // The buffer is refilled only when it is used up. End of stream is reported as
            // EOFException, never as a null line.
            if (pos >= limit)
            {
                i = stream.read(buffer, 0, buffer.length);
                if (i == -1)
                    throw new EOFException();
                pos = 0;
                limit = i;
            }
            // Presume that most lines are shorter than the buffer length,
            // therefore start with parsing the buffer's contiguous contents
            for (i = pos; i != limit; ++i)
            {
                if (buffer[i] == '\n')
                {
                    // Drop a '\r' right before the '\n'
                    int e = i;
                    // The e != pos check stops the look-back from reaching the previous line's
                    // bytes.
                    if (e != pos && buffer[e - 1] == '\r')
                        e--;
                    final String ret = new String(buffer, pos, e - pos, charset.name());
                    pos = i + 1; // exclude '\n' from the next readLine() call
                    return ret;
                }
            }
            // Room for the unread tail plus 80 spare bytes for the rest of the line.
            final LimitedByteArrayOutputStream bytes = new LimitedByteArrayOutputStream(limit - pos + 80);
            // Keep reading chunks until a '\n' shows up; the end of the stream throws EOFException
            while (true)
            {
                bytes.write(buffer, pos, limit - pos);
                // The buffer is marked as consumed before reading, so if read throws, the next
                // call refills instead of copying these bytes again.
                limit = -1;
                i = stream.read(buffer, 0, buffer.length);
                if (i == -1)
                    throw new EOFException();
                pos = 0;
                limit = i;
                for (i = 0; i != limit; ++i)
                    if (buffer[i] == '\n')
                    {
                        // pos is 0 here, so this only skips the append when '\n' is the chunk's
                        // first byte.
                        if (i != pos)  // Append only if it is more than a mere newline char
                            bytes.write(buffer, pos, i - pos);
                        ++i;
                        pos = i;
                        return bytes.toString();
                    }
            }
        }
    }

    @Override
    public final void close() throws IOException
    {
        synchronized (stream)
        {
            if (buffer != null)
            {
                // With the buffer null, a second close() does nothing and readLine() throws.
                buffer = null; // Marker
                stream.close();
            }
        }
    }
}
