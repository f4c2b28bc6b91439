// Stand-in for Forge 47's DistExecutor: runs code only on the physical side this game runs (CLIENT).
package net.minecraftforge.fml;

import java.util.function.Supplier;

import net.minecraftforge.api.distmarker.Dist;

public class DistExecutor {
    public static void unsafeRunWhenOn(Dist dist, Supplier<Runnable> toRun) {
        if (dist == ModLoader.DIST) {
            toRun.get().run();
        }
    }
}
