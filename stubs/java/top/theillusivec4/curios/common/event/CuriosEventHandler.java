// Stand-in for Curios API's CuriosEventHandler: attaches a Curios inventory to every living entity as it is made.
package top.theillusivec4.curios.common.event;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import top.theillusivec4.curios.common.capability.CurioInventoryCapability;

@Mod.EventBusSubscriber(modid = "curios", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class CuriosEventHandler {
    public static final ResourceLocation INVENTORY_KEY = new ResourceLocation("curios", "inventory");

    @SubscribeEvent
    public static void attachEntitiesCapabilities(AttachCapabilitiesEvent<Entity> event) {
        if (event.getObject() instanceof LivingEntity) {
            event.addCapability(INVENTORY_KEY, new CurioInventoryCapability.Provider());
        }
    }
}
