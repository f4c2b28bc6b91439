// Stand-in for Forge 47's FMLClientSetupEvent: posted on each mod's event bus after common setup, on the client.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLClientSetupEvent extends Event {
}
