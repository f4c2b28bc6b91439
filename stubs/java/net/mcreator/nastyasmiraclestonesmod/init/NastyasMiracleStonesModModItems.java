// Stand-in for Nastya's Miracle Stones's NastyasMiracleStonesModModItems: registers the mod's items in ForgeRegistries.ITEMS with their item tags.
package net.mcreator.nastyasmiraclestonesmod.init;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class NastyasMiracleStonesModModItems {
    public static final TagKey<Item> CAMO_ITEMS = ItemTags.create(new ResourceLocation("forge:camo_items"));
    public static final TagKey<Item> ALL_MASKS = ItemTags.create(new ResourceLocation("forge:all_masks"));
    public static final TagKey<Item> SENTIPLAYER_MIRACULOUSES = ItemTags.create(new ResourceLocation("forge:sentiplayer_miraculouses"));
    public static final TagKey<Item> HELMETS = ItemTags.create(new ResourceLocation("forge:helmets"));
    public static final TagKey<Item> CHESTPLATES = ItemTags.create(new ResourceLocation("forge:chestplates"));
    public static final TagKey<Item> LEGGINGS = ItemTags.create(new ResourceLocation("forge:leggings"));
    public static final TagKey<Item> BOOTS = ItemTags.create(new ResourceLocation("forge:boots"));

    /** The miraculous kinds, by the mode name the player variables hold. */
    public static final List<String> HEROES = List.of("ladybug", "cat", "butterfly", "fox", "turtle", "bee", "wolf", "spirit", "toad", "peacock");

    /** Every item of the mod, by id path. */
    public static final Map<String, Item> ITEMS = new LinkedHashMap<>();
    /** Per hero: its miraculous (worn in a miraculous Curios slot, or by a Sentiplayer), its camo, its mask and suit, and its weapon. */
    public static final Map<String, Item> MIRACULOUSES = new LinkedHashMap<>();
    public static final Map<String, Item> CAMOS = new LinkedHashMap<>();
    public static final Map<String, Item> MASKS = new LinkedHashMap<>();
    public static final Map<String, Item> SUITS = new LinkedHashMap<>();
    public static final Map<String, Item> WEAPONS = new LinkedHashMap<>();

    static {
        // Ladybug yo-yo
        for (String id : List.of("yoyo_classic", "yoyo_shield_classic", "yoyo_akuma_purify", "yoyo_storage", "yoyo_phone", "yoyo_box_access",
                "yoyo_anti", "yoyo_shield_anti", "yoyo_akuma_purify_anti", "yoyo_movie", "yoyo_shield_movie", "yoyo_akuma_purify_movie",
                "yoyo_revealed", "yoyo_shield_revealed", "yoyo_akuma_purify_revealed", "yoyo_shadibug", "yoyo_shield_shadibug",
                "yoyo_akuma_purify_shadibug", "yoyo_mister_bug", "yoyo_shield_mister_bug", "yoyo_akuma_purify_mister_bug"))
            register(id);
        // Cat staff
        for (String colour : List.of("anti", "black", "purple", "green"))
            for (String form : List.of("cat_staff_shield_", "cat_umbrella_", "cat_staff_", "cat_cataclysm_"))
                register(form + colour);
        register("cat_phone");
        register("cat_staff_box_acces");
        // Bee spinning top
        for (String id : List.of("bee_spinning_top_1", "bee_shield_1", "bee_phone", "bee_spinning_top_box_access", "bee_spinning_2", "bee_shield_2",
                "bee_spinning_3", "bee_shield_3", "bee_spinning_4", "bee_shield_4", "bee_spinning_5", "bee_shield_5", "venom_item"))
            register(id);
        // Butterfly cane
        for (String id : List.of("butterfly_cane_hawkmoth", "butterfly_sword_hawkmoth", "butterfly_phone_hawkmoth", "butterfly_box_acces",
                "butterfly_cane_betterfly", "butterfly_sword_betterfly", "butterfly_cane_fan", "butterfly_sword_fan", "butterfly_cane_chrysalis",
                "butterfly_sword_chrysalis", "butterfly_cane_monacrh", "butterfly_sword_monarch"))
            register(id);
        // Peacock fan
        for (String variant : List.of("mayura", "anti", "argos", "movie", "emilie")) {
            register("peacock_fan_" + variant);
            register("peacock_shield_" + variant);
        }
        register("peacock_phone");
        register("peacock_box_acces");
        // Fox flute
        for (String id : List.of("flute_rena_rouge", "fox_phone", "flute_box_accs", "flute_evil_rena", "flute_fan", "flute_rena_6_s", "flute_rena_furtive"))
            register(id);
        // Turtle shield
        for (String id : List.of("turtle_shield_1", "turtle_shield_box_acces", "turtle_shield_acces", "turtle_shield_2", "turtle_shield_3",
                "turtle_shield_4", "turtle_phone"))
            register(id);
        // Other weapons
        register("wolf_spear");
        register("spirit_ball");

        // The miraculouses, their camos, and the suits a miraculous gives
        Map<String, String> weapons = Map.of("ladybug", "yoyo_classic", "cat", "cat_staff_black", "butterfly", "butterfly_cane_hawkmoth",
                "fox", "flute_rena_rouge", "turtle", "turtle_shield_1", "bee", "bee_spinning_top_1", "wolf", "wolf_spear",
                "spirit", "spirit_ball", "peacock", "peacock_fan_mayura");
        for (String hero : HEROES) {
            MIRACULOUSES.put(hero, register(hero + "_miraculous", SENTIPLAYER_MIRACULOUSES));
            CAMOS.put(hero, register(hero + "_miraculous_camo", CAMO_ITEMS));
            MASKS.put(hero, register(hero + "_mask", ALL_MASKS, HELMETS));
            SUITS.put(hero, register(hero + "_suit", CHESTPLATES));
            if (weapons.containsKey(hero))
                WEAPONS.put(hero, ITEMS.get(weapons.get(hero)));
        }
    }

    @SafeVarargs
    private static Item register(String path, TagKey<Item>... tags) {
        Item item = new Item();
        // Tags are put straight on the item here; in Minecraft, item tags are filled from data
        // pack tag files when data loads, not from code.
        for (TagKey<Item> tag : tags)
            item.tags.add(tag);
        // Registering happens while this class loads; Forge itself accepts new registry entries
        // only while its RegisterEvent is firing.
        ForgeRegistries.ITEMS.register(new ResourceLocation("nastyas_miracle_stones_mod", path), item);
        ITEMS.put(path, item);
        return item;
    }

    /** The hero of a miraculous, a camo or a mask, or null for any other item. */
    public static String heroOf(ItemStack stack) {
        for (String hero : HEROES) {
            Item item = stack.m_41720_();
            if (item == MIRACULOUSES.get(hero) || item == CAMOS.get(hero) || item == MASKS.get(hero))
                return hero;
        }
        return null;
    }
}
