// Plain stand-in for the host.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class IronGolem extends LivingEntity {
    /**
     * The entity type argument is ignored.
     */
    public IronGolem(EntityType<? extends IronGolem> entityType, Level level) { super(level); }
}
