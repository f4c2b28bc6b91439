/*
 * Enumerates the transformation modes: PROCEED plus one per miraculous, each pairing a Curios slot
 * id, the string written to the player's mode variable and an RGB colour.
 */
package gq.arcstudio.bnmsr.types;

/**
 * 变身模式：PROCEED（直接变身）与每个奇迹饰品栏位各一项
 * value 为写入玩家变量模式字段的值（服务端 ModePacket 与客户端 BnmsrUtils.setCapabilityField 相同）
 */
public enum ActionType {
    PROCEED("", "", 0xFFFFFF),
    LADYBUG("ladybug_miraculous", "ladybug", 0xFF0000),
    CAT("cat_miraculous", "cat", 0x00FF00),
    BUTTERFLY("butterfly_miraculous_slot", "butterfly", 0x9C27B0),
    FOX("fox_miraculous_slot", "fox", 0xFF8C00),
    TURTLE("turtle_miraculous_slot", "turtle", 0x2ECC71),
    BEE("bee_miraculous_slot", "bee", 0xFFD700),
    WOLF("wolf_miraculous_slot", "wolf", 0x9E9E9E),
    SPIRIT("spirit_miraculous_slot", "spirit", 0x87CEEB),
    TOAD("toad_miraculous_slot", "toad", 0x6B8E23),
    PEACOCK("peacock_miraculous_slot", "peacock", 0x1E90FF);

    private final String curioSlot;
    private final String value;
    private final int color;

    ActionType(String curioSlot, String value, int color) {
        this.curioSlot = curioSlot;
        this.value = value;
        this.color = color;
    }

    public String getCurioSlot() {
        return curioSlot;
    }

    /**
     * getCapabilityValue and getValue return the same field, so the two are interchangeable.
     */
    public String getCapabilityValue() {
        return value;
    }

    public String getValue() {
        return value;
    }

    public int getColor() {
        return color;
    }

    /**
     * Derived from the constant name, so TURTLE gives "bnmsr.action_type.turtle"; Locale.ROOT
     * keeps the lowercasing independent of the default locale, such as the Turkish dotless i.
     */
    public String getTranslationKey() {
        return "bnmsr.action_type." + name().toLowerCase(java.util.Locale.ROOT);
    }
}
