// Stand-in for the runtime's MemoryStream: a stream over a byte array.
package system.IO;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class MemoryStream extends Stream
{
    private byte[] buffer;
    private int length;
    private int position;

    public MemoryStream()
    {
        buffer = new byte[0];
    }

    /**
     * Copies the whole stream into memory.
     */
    public MemoryStream(InputStream source)
    {
        try
        {
            buffer = source.readAllBytes();
        }
        catch (IOException e)
        {
            throw new system.Exception(e.getMessage(), e);
        }
        length = buffer.length;
    }

    public int Read(byte[] target, int offset, int count)
    {
        int n = Math.max(0, Math.min(count, length - position));
        System.arraycopy(buffer, position, target, offset, n);
        position += n;
        return n;
    }

    public void Write(byte[] source, int offset, int count)
    {
        if (position + count > buffer.length)
            buffer = Arrays.copyOf(buffer, Math.max(position + count, 2 * buffer.length));
        System.arraycopy(source, offset, buffer, position, count);
        position += count;
        length = Math.max(length, position);
    }

    public void Flush()
    {
    }

    /**
     * Unlike .NET's MemoryStream, which throws on reads and writes once closed, this stub's stream
     * stays usable after Close.
     */
    public void Close()
    {
    }

    public byte[] ToArray()
    {
        return Arrays.copyOf(buffer, length);
    }
}
