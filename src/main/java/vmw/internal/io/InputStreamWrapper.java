package vmw.internal.io;

import java.io.IOException;
import java.io.InputStream;

import system.IO.Stream;

/**
 * Reads a runtime stream as a java.io.InputStream.
 */
public class InputStreamWrapper extends InputStream
{
    private final Stream stream;

    public InputStreamWrapper(Stream stream)
    {
        this.stream = stream;
    }

    public int read() throws IOException
    {
        byte[] one = new byte[1];
        // The mask keeps the byte in 0..255, so 0xFF reads as 255 and not as -1, which means end
        // of stream.
        return read(one, 0, 1) == -1 ? -1 : one[0] & 0xff;
    }

    public int read(byte[] b, int off, int len) throws IOException
    {
        // A zero-length read must return 0, not the -1 that the runtime's 0 would become.
        if (len == 0)
            return 0;
        // The runtime stream reads 0 bytes at its end.
        int n = stream.Read(b, off, len);
        return n == 0 ? -1 : n;
    }

    public void close() throws IOException
    {
        stream.Close();
    }
}
