/*
 * Adapts a runtime Stream to java.io.OutputStream by passing each write, flush and close straight
 * to it. The single-byte write sends a one-element array holding the int's low eight bits.
 */
package vmw.internal.io;

import java.io.IOException;
import java.io.OutputStream;

import system.IO.Stream;

/**
 * Writes to a runtime stream as a java.io.OutputStream.
 */
public class OutputStreamWrapper extends OutputStream
{
    private final Stream stream;

    public OutputStreamWrapper(Stream stream)
    {
        this.stream = stream;
    }

    public void write(int b) throws IOException
    {
        write(new byte[] { (byte) b }, 0, 1);
    }

    public void write(byte[] b, int off, int len) throws IOException
    {
        stream.Write(b, off, len);
    }

    public void flush() throws IOException
    {
        stream.Flush();
    }

    public void close() throws IOException
    {
        stream.Close();
    }
}
