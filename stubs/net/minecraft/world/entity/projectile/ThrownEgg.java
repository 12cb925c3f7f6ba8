// Plain stand-in for the host.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ThrownEgg extends Projectile {
    public ThrownEgg(Level level, Entity owner) { super(level, owner); }

    /**
     * Only discards; no chicks spawn.
     */
    @Override
    protected void impact() { m_146870_(); }
}
