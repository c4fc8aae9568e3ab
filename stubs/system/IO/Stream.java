// Stand-in for the runtime's Stream.
package system.IO;

public abstract class Stream
{
    /**
     * @return the number of bytes read, 0 at the end of the stream
     */
    public abstract int Read(byte[] buffer, int offset, int count);

    public abstract void Write(byte[] buffer, int offset, int count);

    public abstract void Flush();

    public abstract void Close();
}
