// Stand-in for the runtime's byte array.
package system;

public class ClrUInt8Array
{
    private final byte[] array;

    public ClrUInt8Array(byte[] array)
    {
        this.array = array;
    }

    public byte[] getArray()
    {
        return array;
    }
}
