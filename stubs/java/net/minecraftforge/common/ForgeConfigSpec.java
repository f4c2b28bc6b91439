// Stand-in for Forge 47's ForgeConfigSpec: the spec a mod's config Builder builds (no entries are needed here).
package net.minecraftforge.common;

public class ForgeConfigSpec {
    private ForgeConfigSpec() {
    }

    public static class Builder {
        public ForgeConfigSpec build() {
            return new ForgeConfigSpec();
        }
    }
}
