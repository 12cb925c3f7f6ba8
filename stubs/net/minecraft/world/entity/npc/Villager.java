// Plain stand-in for the host.
package net.minecraft.world.entity.npc;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Villager extends LivingEntity {
    private boolean baby;

    /**
     * The entity type argument is ignored.
     */
    public Villager(EntityType<? extends Villager> entityType, Level level) { super(level); }
    public boolean m_6162_() { return baby; }
    public void m_6863_(boolean baby) { this.baby = baby; }
}
