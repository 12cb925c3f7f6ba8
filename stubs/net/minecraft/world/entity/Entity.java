// Plain stand-in for the host.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    public enum RemovalReason { KILLED, DISCARDED }

    private final Level level;
    private final CompoundTag persistentData = new CompoundTag();
    private double x;
    private double y;
    private double z;
    private Vec3 motion = new Vec3(0, 0, 0);
    private boolean noGravity;
    private RemovalReason removalReason;
    public boolean m_20225_;
    public boolean f_19862_;
    public boolean f_19863_;
    /**
     * The look is a plain field here; Minecraft derives it from the entity's rotation.
     */
    public Vec3 look = new Vec3(0, 0, 1);
    public float eyeHeight;

    public Entity(Level level) { this.level = level; }
    public Level m_9236_() { return level; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }

    public void m_6027_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_6034_(double x, double y, double z) { m_6027_(x, y, z); }
    public Vec3 getMotion() { return motion; }
    public void m_20256_(Vec3 motion) { this.motion = motion; }
    public boolean isNoGravity() { return noGravity; }
    public void m_20242_(boolean noGravity) { this.noGravity = noGravity; }
    public void m_20225_(boolean value) { m_20225_ = value; }
    public CompoundTag getPersistentData() { return persistentData; }
    public Vec3 m_20154_() { return look; }
    public float m_20192_() { return eyeHeight; }
    public void m_142687_(RemovalReason reason) { removalReason = reason; }
    public void m_146870_() { m_142687_(RemovalReason.DISCARDED); }
    public RemovalReason getRemovalReason() { return removalReason; }
    public boolean isRemoved() { return removalReason != null; }
    public boolean m_142391_() { return !isRemoved(); }

    /** Moves by the motion, with 0.08 gravity a tick; the ground below y = 0 stops it with f_19863_ set. */
    public void m_8119_() {
        // Minecraft's base Entity tick does not move the entity; this one applies motion and
        // gravity to every entity.
        if (!noGravity) { motion = motion.m_82520_(0, -0.08, 0); }
        f_19863_ = y + motion.f_82480_ < 0;
        m_6027_(x + motion.f_82479_, f_19863_ ? 0 : y + motion.f_82480_, z + motion.f_82481_);
        if (f_19863_) { motion = new Vec3(0, 0, 0); }
    }

    @Override
    public String toString() {
        return String.format("%s at (%.3f, %.3f, %.3f) motion %s tags %s", getClass().getSimpleName(), x, y, z,
                motion, persistentData);
    }
}
