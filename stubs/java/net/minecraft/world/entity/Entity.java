// Stand-in for Minecraft 1.20.1's Entity (with Forge's persistent data and capabilities): position, rotations,
// pose, flags, movement on a flat ground, synched data and the capabilities attached at construction.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class Entity implements ICapabilityProvider {
    private static int nextId = 1;
    private final EntityType<?> type;
    private int id = nextId++;
    private UUID uuid = UUID.randomUUID();
    private final Level level;
    private double x, y, z;
    private Vec3 deltaMovement = Vec3.f_82478_;
    public float f_19859_;
    public float f_19860_;
    private float f_19857_;
    private float f_19858_;
    private float f_19793_ = 0.6F;
    public int f_19797_;
    private boolean onGround;
    private boolean shiftKeyDown;
    private boolean sprinting;
    private Pose pose = Pose.STANDING;
    private final SynchedEntityData entityData = new SynchedEntityData();
    private final CompoundTag persistentData = new CompoundTag();
    private final Map<ResourceLocation, ICapabilityProvider> capabilities = new LinkedHashMap<>();

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(this);
        MinecraftForge.EVENT_BUS.post(event);
        capabilities.putAll(event.getCapabilities());
    }

    public EntityType<?> m_6095_() { return type; }
    public Level m_9236_() { return level; }
    public int m_19879_() { return id; }
    public void m_20234_(int id) { this.id = id; }
    public UUID m_20148_() { return uuid; }
    public void m_20084_(UUID uuid) { this.uuid = uuid; }
    public String m_20149_() { return uuid.toString(); }

    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    /**
     * Always 0.6 wide and 1.8 tall around the feet, whatever the type; the game sizes the box from
     * the entity's dimensions.
     */
    public AABB m_20191_() { return new AABB(x - 0.3D, y, z - 0.3D, x + 0.3D, y + 1.8D, z + 0.3D); }
    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 motion) { deltaMovement = motion; }
    public boolean m_20096_() { return onGround; }
    /**
     * Always false here, and m_20077_ likewise, whereas the game checks the fluid around the
     * entity.
     */
    public boolean m_20069_() { return false; }
    public boolean m_20077_() { return false; }
    public boolean m_20068_() { return false; }

    public float m_146908_() { return f_19857_; }
    public float m_146909_() { return f_19858_; }
    public void m_146922_(float yRot) { f_19857_ = yRot; }
    public void m_146926_(float xRot) { f_19858_ = xRot; }

    public Pose m_20089_() { return pose; }
    public void m_20124_(Pose pose) { this.pose = pose; }
    public boolean m_6047_() { return m_20089_() == Pose.CROUCHING; }
    public boolean m_6144_() { return shiftKeyDown; }
    public void m_20260_(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }
    public boolean m_20142_() { return sprinting; }
    public void m_6858_(boolean sprinting) { this.sprinting = sprinting; }

    public SynchedEntityData m_20088_() { return entityData; }
    public CompoundTag getPersistentData() { return persistentData; }

    public void m_8119_() { m_6075_(); }

    /**
     * Only keeps the previous rotations and counts the tick; the game's base tick also handles
     * fire, lava and portals.
     */
    public void m_6075_() {
        f_19859_ = f_19857_;
        f_19860_ = f_19858_;
        f_19797_++;
    }

    /** Moves by the given offset over the flat ground of the level, stepping onto it. */
    public void m_6478_(MoverType type, Vec3 offset) {
        x += offset.f_82479_;
        y += offset.f_82480_;
        z += offset.f_82481_;
        onGround = y <= level.groundY;
        if (onGround) {
            y = level.groundY;
            if (deltaMovement.f_82480_ < 0) deltaMovement = new Vec3(deltaMovement.f_82479_, 0, deltaMovement.f_82481_);
        }
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        for (ICapabilityProvider provider : capabilities.values()) {
            LazyOptional<T> found = provider.getCapability(cap, side);
            if (found.isPresent()) return found;
        }
        return LazyOptional.empty();
    }

    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        // The UUID is stored as its text form, and no position, motion or rotation is saved; the
        // game writes the UUID as an int array alongside those.
        tag.m_128359_("UUID", m_20149_());
        tag.m_128365_("ForgeData", persistentData.m_6426_());
        CompoundTag caps = new CompoundTag();
        capabilities.forEach((key, provider) -> {
            if (provider instanceof INBTSerializable<?> serializable && serializable.serializeNBT() instanceof CompoundTag data) {
                caps.m_128365_(key.toString(), data);
            }
        });
        tag.m_128365_("ForgeCaps", caps);
        return tag;
    }
}
