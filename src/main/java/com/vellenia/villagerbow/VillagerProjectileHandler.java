/*
 * Does for villagers what the golem handler does for golems. Interacting with an untagged Villager
 * turns it into a VILLAGER_PROJECTILE stack whose tag stores the result of m_6162_() under
 * "isBaby". A villager with "isThrown" can't be picked up. A villager tagged "explosive" explodes
 * with strength 4 on touching something and is removed, with no particles sent.
 */
package com.vellenia.villagerbow;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

@SuppressWarnings({"deprecation", "removal"})
public class VillagerProjectileHandler {
    @SubscribeEvent
    public void onRightClickEntity(PlayerInteractEvent.EntityInteract event) {
        if (!(event.getTarget() instanceof Villager)) return;
        if (event.getLevel().f_46443_) return;

        Villager villager = (Villager) event.getTarget();
        CompoundTag villagerTag = villager.getPersistentData();
        if (villagerTag.m_128471_("isThrown")) {
            event.setCanceled(true);
            return;
        }

        Player player = event.getEntity();

        ItemStack villagerItem = new ItemStack(VillagerBow.VILLAGER_PROJECTILE.get());
        CompoundTag tag = villagerItem.m_41784_();
        // VillagerProjectileItem reads this key back to restore the flag on the thrown villager.
        // It is written before the insert attempt, so if the insert is refused, only the unused
        // stack is lost.
        tag.m_128379_("isBaby", villager.m_6162_());

        if (player.m_150109_().m_36054_(villagerItem)) {
            villager.m_142687_(Entity.RemovalReason.DISCARDED);
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public void onVillagerUpdate(LivingEvent.LivingTickEvent event) {
        if (!(event.getEntity() instanceof Villager)) return;
        Villager villager = (Villager) event.getEntity();

        if (villager.m_9236_().f_46443_) return;

        CompoundTag tag = villager.getPersistentData();
        // The instanceof Villager check also matches ThrownVillager; plain villagers have no
        // "explosive" key and are skipped.
        if (tag.m_128471_("explosive") && (villager.f_19862_ || villager.f_19863_)) {
            ServerLevel level = (ServerLevel) villager.m_9236_();
            level.m_255391_(null, villager.m_20185_(), villager.m_20186_(), villager.m_20189_(), 4.0f, false, Level.ExplosionInteraction.TNT);
            villager.m_142687_(Entity.RemovalReason.KILLED);
        }
    }
}
