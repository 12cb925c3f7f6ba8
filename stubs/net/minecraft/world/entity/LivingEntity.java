// Plain stand-in for the host.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;

public class LivingEntity extends Entity {
    public LivingEntity(Level level) { super(level); }

    @Override
    public void m_8119_() {
        // Cancelling does not skip the tick, unlike Forge.
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this));
        super.m_8119_();
    }
}
