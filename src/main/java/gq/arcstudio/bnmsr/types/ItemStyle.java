/*
 * Eight cat staff forms at ordinals 0 to 7, each with a literal translation key; CLASSIC, EXTENDED
 * and POLE sit at 2 to 4, so any reordering shifts their columns.
 */
package gq.arcstudio.bnmsr.types;

/**
 * 猫棍（ItemCatalog）的形态，顺序即其物品表的列；CLASSIC、EXTENDED、POLE 为同一物品的三种动画
 */
public enum ItemStyle {
    SHIELD("bnmsr.item_style.shield"),
    UMBRELLA("bnmsr.item_style.umbrella"),
    CLASSIC("bnmsr.item_style.classic"),
    EXTENDED("bnmsr.item_style.extended"),
    POLE("bnmsr.item_style.pole"),
    CATACLYSM("bnmsr.item_style.cataclysm"),
    PHONE("bnmsr.item_style.phone"),
    BOX("bnmsr.item_style.box");

    private final String translationKey;

    ItemStyle(String translationKey) {
        this.translationKey = translationKey;
    }

    public String getTranslationKey() {
        return translationKey;
    }
}
