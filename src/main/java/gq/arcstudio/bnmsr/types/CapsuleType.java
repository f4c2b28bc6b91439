/*
 * Three fox flute forms, each with a fixed translation key; a constant's ordinal picks its column,
 * so inserting or reordering constants shifts the columns.
 */
package gq.arcstudio.bnmsr.types;

/**
 * 狐狸笛（CurioItemUtil）的形态，顺序即其物品表的列
 */
public enum CapsuleType {
    FLUTE("bnmsr.capsule_type.flute"),
    PHONE("bnmsr.capsule_type.phone"),
    BOX("bnmsr.capsule_type.box");

    private final String translationKey;

    CapsuleType(String translationKey) {
        this.translationKey = translationKey;
    }

    public String getTranslationKey() {
        return translationKey;
    }
}
