/*
 * Four peacock fan forms, with FAN first as ordinal 0, each storing its translation key literally
 * rather than deriving it from the name.
 */
package gq.arcstudio.bnmsr.types;

/**
 * 孔雀扇（ItemVariants）的形态，顺序即其物品表的列
 */
public enum Device {
    FAN("bnmsr.device.fan"),
    SHIELD("bnmsr.device.shield"),
    PHONE("bnmsr.device.phone"),
    BOX("bnmsr.device.box");

    private final String translationKey;

    Device(String translationKey) {
        this.translationKey = translationKey;
    }

    public String getTranslationKey() {
        return translationKey;
    }
}
