// Plain stand-in for the host.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Fireball extends Projectile {
    /** Moves by its powers. */
    protected Fireball(Level level, Entity owner, double xPower, double yPower, double zPower) {
        super(level, owner);
        m_20256_(new Vec3(xPower, yPower, zPower));
    }
}
