/*
 * Three turtle shield forms, each holding a literal translation key; moving a constant changes its
 * ordinal and with it the column it selects.
 */
package gq.arcstudio.bnmsr.types;

/**
 * 龟盾（TierItems）的形态，顺序即其物品表的列
 */
public enum ContainerType2 {
    SHIELD("bnmsr.container_type2.shield"),
    BOX("bnmsr.container_type2.box"),
    ACCESS("bnmsr.container_type2.access");

    private final String translationKey;

    ContainerType2(String translationKey) {
        this.translationKey = translationKey;
    }

    public String getTranslationKey() {
        return translationKey;
    }
}
