// Stand-in for Curios API's Curios (the mod class, id "curios"): lets the loader register Curios's event handlers.
package top.theillusivec4.curios;

import net.minecraftforge.fml.common.Mod;
import org.slf4j.Logger;
import com.mojang.logging.LogUtils;

@Mod(Curios.MODID)
public class Curios {
    public static final String MODID = "curios";
    public static final Logger LOGGER = LogUtils.getLogger();

    public Curios() {
        LOGGER.info("Curios loaded: every living entity gets a Curios inventory of the registered slot types");
    }
}
