/*
 * Channel state holding closed and finished flags, an offset, a mode, and separate read and write
 * buffers created per instance.
 */
package unnamed;

public final class BufferState extends ChannelBase {
    public boolean closed;
    public int offset;
    public boolean finished;
    public int mode;
    public final Buffer readBuffer = new Buffer(BufferSize.DEFAULT);
    public final Buffer writeBuffer = new Buffer(4);

    public BufferState(ChannelOwner channelOwner) {
        super(channelOwner);
    }
}
