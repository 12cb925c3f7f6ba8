// Plain stand-in for the host.
package net.minecraft.world.entity.projectile;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class LargeFireball extends Fireball {
    private final int explosionPower;

    public LargeFireball(Level level, LivingEntity owner, double xPower, double yPower, double zPower,
            int explosionPower) {
        super(level, owner, xPower, yPower, zPower);
        this.explosionPower = explosionPower;
    }

    @Override
    protected void impact() {
        if (m_9236_() instanceof ServerLevel level) {
            // Fire is always false here; Minecraft sets it from the mob griefing rule.
            level.m_255391_(this, m_20185_(), m_20186_(), m_20189_(), explosionPower, false,
                    Level.ExplosionInteraction.MOB);
        }
        m_146870_();
    }
}
