// Stand-in for Minecraft 1.20.1's ShaderInstance: a shader program, compiling nothing.
package net.minecraft.client.renderer;

public class ShaderInstance {
}
