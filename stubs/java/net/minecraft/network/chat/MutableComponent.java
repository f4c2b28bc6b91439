// Stand-in for Minecraft 1.20.1's MutableComponent: a literal, or a key translated by the loaded language.
package net.minecraft.network.chat;

import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String text;
    private final boolean translatable;

    MutableComponent(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    @Override
    public String getString() { return translatable ? Language.getInstance().m_6834_(text) : text; }
}
