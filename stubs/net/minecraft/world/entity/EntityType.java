// Plain stand-in for the host.
package net.minecraft.world.entity;

import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.npc.Villager;

public final class EntityType<T extends Entity> {
    /**
     * Bare markers; nothing registered.
     */
    public static final EntityType<Villager> f_20492_ = new EntityType<>();
    public static final EntityType<IronGolem> f_20460_ = new EntityType<>();
}
