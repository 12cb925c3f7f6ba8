/*
 * A Villager that keeps its launch velocity constant. On each tick where f_46443_ is false and its
 * persistent data has "isThrown", it overwrites its motion with the stored motionX, motionY and
 * motionZ and calls m_20242_(true) again. VillagerProjectileItem writes those values.
 */
package com.vellenia.villagerbow;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

@SuppressWarnings({"deprecation", "removal"})
public class ThrownVillager extends Villager {
    public ThrownVillager(EntityType<? extends Villager> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public void m_8119_() {
        // The parent tick runs first, so any change it makes to motion is replaced by the stored
        // vector in the same tick.
        super.m_8119_();
        if (!this.m_9236_().f_46443_) {
            CompoundTag tag = this.getPersistentData();
            if (tag.m_128471_("isThrown")) {
                double motionX = tag.m_128459_("motionX");
                double motionY = tag.m_128459_("motionY");
                double motionZ = tag.m_128459_("motionZ");
                this.m_20256_(new Vec3(motionX, motionY, motionZ));
                this.m_20242_(true);
            }
        }
    }

    // Not saved: the host would reload it as a plain Villager, which floats without this tick.
    @Override
    public boolean m_142391_() {
        return false;
    }
}
