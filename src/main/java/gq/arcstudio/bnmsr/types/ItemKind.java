/*
 * Six yo-yo forms, YOYO at ordinal 0 through BOX at 5, each carrying a literal translation key;
 * reordering them moves the columns they select.
 */
package gq.arcstudio.bnmsr.types;

/**
 * 溜溜球（ItemVariants2）的形态，顺序即其物品表的列
 */
public enum ItemKind {
    YOYO("bnmsr.item_kind.yoyo"),
    SHIELD("bnmsr.item_kind.shield"),
    PURIFY("bnmsr.item_kind.purify"),
    STORAGE("bnmsr.item_kind.storage"),
    PHONE("bnmsr.item_kind.phone"),
    BOX("bnmsr.item_kind.box");

    private final String translationKey;

    ItemKind(String translationKey) {
        this.translationKey = translationKey;
    }

    public String getTranslationKey() {
        return translationKey;
    }
}
