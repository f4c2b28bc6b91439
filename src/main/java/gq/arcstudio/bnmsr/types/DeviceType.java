/*
 * Four butterfly cane forms, CANE through BOX at ordinals 0 to 3, each returning the literal
 * translation key it was built with.
 */
package gq.arcstudio.bnmsr.types;

/**
 * 蝴蝶手杖（CurioSlotUtil）的形态，顺序即其物品表的列
 */
public enum DeviceType {
    CANE("bnmsr.device_type.cane"),
    SWORD("bnmsr.device_type.sword"),
    PHONE("bnmsr.device_type.phone"),
    BOX("bnmsr.device_type.box");

    private final String translationKey;

    DeviceType(String translationKey) {
        this.translationKey = translationKey;
    }

    public String getTranslationKey() {
        return translationKey;
    }
}
