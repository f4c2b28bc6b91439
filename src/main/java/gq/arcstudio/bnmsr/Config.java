/*
 * SPEC is built once at class load from a builder that defines nothing beforehand, so the spec has
 * no entries.
 */
package gq.arcstudio.bnmsr;

import net.minecraftforge.common.ForgeConfigSpec;

// BNMSR 的 COMMON 配置（暂无配置项）
public class Config {
  private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

  public static final ForgeConfigSpec SPEC = BUILDER.build();
}
