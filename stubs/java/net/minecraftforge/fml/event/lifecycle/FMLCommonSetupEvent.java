// Stand-in for Forge 47's FMLCommonSetupEvent: posted on each mod's event bus after the mods are constructed.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event {
}
