/*
 * Four bee spinning-top forms with stored translation keys under bnmsr.container_type; since
 * ordinals give the table columns, reordering shifts every later column.
 */
package gq.arcstudio.bnmsr.types;

/**
 * 蜂陀螺（ItemTierUtils）的形态，顺序即其物品表的列
 */
public enum ContainerType {
    SPINNING_TOP("bnmsr.container_type.spinning_top"),
    SHIELD("bnmsr.container_type.shield"),
    PHONE("bnmsr.container_type.phone"),
    BOX("bnmsr.container_type.box");

    private final String translationKey;

    ContainerType(String translationKey) {
        this.translationKey = translationKey;
    }

    public String getTranslationKey() {
        return translationKey;
    }
}
