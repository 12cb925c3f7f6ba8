// Plain stand-in for the host.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.ProjectileImpactEvent;

public abstract class Projectile extends Entity {
    public final Entity owner;

    protected Projectile(Level level, Entity owner) {
        super(level);
        this.owner = owner;
    }

    /** The host's own impact, run unless ProjectileImpactEvent is cancelled. */
    protected abstract void impact();

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (f_19863_ && !MinecraftForge.EVENT_BUS.post(new ProjectileImpactEvent(this))) { impact(); }
    }
}
