// Stand-in for Forge 47's Capability: a named kind of data an object can expose.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
    private final String name;

    Capability(String name) {
        this.name = name;
    }

    public String getName() { return name; }
}
