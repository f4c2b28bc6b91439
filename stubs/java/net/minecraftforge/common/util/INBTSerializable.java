// Stand-in for Forge 47's INBTSerializable.
package net.minecraftforge.common.util;

public interface INBTSerializable<T> {
    T serializeNBT();
}
