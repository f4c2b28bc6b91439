// Stand-in for Forge 47's Capability: a kind of data an object can expose.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
}
