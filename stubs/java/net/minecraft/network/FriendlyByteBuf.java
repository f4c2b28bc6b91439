// Stand-in for Minecraft 1.20.1's FriendlyByteBuf: a growable byte buffer with the reads and writes the packets use.
package net.minecraft.network;

import java.nio.ByteBuffer;

public class FriendlyByteBuf {
    private ByteBuffer buffer = ByteBuffer.allocate(64);
    private int readerIndex;

    private ByteBuffer room(int bytes) {
        if (buffer.remaining() < bytes) {
            ByteBuffer bigger = ByteBuffer.allocate(Math.max(buffer.capacity() * 2, buffer.position() + bytes));
            buffer.flip();
            buffer = bigger.put(buffer);
        }
        return buffer;
    }

    public FriendlyByteBuf writeInt(int value) { room(4).putInt(value); return this; }
    public FriendlyByteBuf writeFloat(float value) { room(4).putFloat(value); return this; }
    public FriendlyByteBuf writeBoolean(boolean value) { room(1).put((byte) (value ? 1 : 0)); return this; }

    /**
     * Reads past the written bytes give zeros until the capacity runs out, where the game's buffer
     * throws.
     */
    public int readInt() { int v = buffer.getInt(readerIndex); readerIndex += 4; return v; }
    public float readFloat() { float v = buffer.getFloat(readerIndex); readerIndex += 4; return v; }
    public boolean readBoolean() { return buffer.get(readerIndex++) != 0; }

    /**
     * Writes the ordinal as a fixed four-byte int, unlike the game's var-int.
     */
    public FriendlyByteBuf m_130068_(Enum<?> value) { return writeInt(value.ordinal()); }

    public <T extends Enum<T>> T m_130066_(Class<T> type) { return type.getEnumConstants()[readInt()]; }
}
