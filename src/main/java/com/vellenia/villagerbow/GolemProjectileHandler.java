/*
 * Turns iron golems into a carried item and makes tagged golems blow up on contact. When a player
 * interacts with an IronGolem that has no "isThrown" flag, the player gets one GOLEM_PROJECTILE
 * stack and the golem is discarded, but only if m_36054_ on the player's m_150109_() accepts that
 * stack. A golem that has the flag can't be picked up. On every living tick, a golem whose
 * persistent data holds "explosive" and whose f_19862_ or f_19863_ flag is set makes one explosion
 * of strength 9 at its position, sends four batches of particle packets around it and is removed
 * as KILLED. GolemProjectileItem writes both flags when it spawns a ThrownGolem.
 */
package com.vellenia.villagerbow;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundLevelParticlesPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

@SuppressWarnings({"deprecation", "removal"})
public class GolemProjectileHandler {
    @SubscribeEvent
    public void onRightClickEntity(PlayerInteractEvent.EntityInteract event) {
        if (!(event.getTarget() instanceof IronGolem)) return;
        // This check runs after the type test; when f_46443_ is true on the event's level the
        // handler does nothing, so it grants items and removes golems only when that flag is
        // false.
        if (event.getLevel().f_46443_) return;

        IronGolem golem = (IronGolem) event.getTarget();
        CompoundTag golemTag = golem.getPersistentData();
        // A golem still in flight carries "isThrown". Cancelling the event refuses the pick-up and
        // stops the interaction going further. A golem without the key reads as false and goes on
        // to the pick-up path.
        if (golemTag.m_128471_("isThrown")) {
            event.setCanceled(true);
            return;
        }

        Player player = event.getEntity();

        ItemStack golemItem = new ItemStack(VillagerBow.GOLEM_PROJECTILE.get());
        // The golem is removed only when the stack was accepted. If m_36054_ returns false, the
        // golem stays and the event is not cancelled, so the normal interaction goes ahead.
        if (player.m_150109_().m_36054_(golemItem)) {
            golem.m_142687_(Entity.RemovalReason.DISCARDED);
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public void onGolemUpdate(LivingEvent.LivingTickEvent event) {
        if (!(event.getEntity() instanceof IronGolem)) return;
        IronGolem golem = (IronGolem) event.getEntity();

        if (golem.m_9236_().f_46443_) return;

        CompoundTag tag = golem.getPersistentData();
        // Both conditions must hold. A plain IronGolem has no "explosive" key and never detonates
        // here, while a thrown one explodes on the first tick that f_19862_ or f_19863_ is true.
        if (tag.m_128471_("explosive") && (golem.f_19862_ || golem.f_19863_)) {
            ServerLevel level = (ServerLevel) golem.m_9236_();
            double x = golem.m_20185_();
            double y = golem.m_20186_();
            double z = golem.m_20189_();

            // Основной взрыв с большим радиусом
            level.m_255391_(null, x, y, z, 9.0f, false, Level.ExplosionInteraction.TNT);

            // Взрывные частицы PUFF
            int explosionParticles = 50;
            for (int i = 0; i < explosionParticles; i++) {
                // For a random draw d, each offset is (d − 0.5) × 12 on x and z and (d − 0.5) × 6
                // on y, so d = 0.9 puts a particle 4.8 blocks out on x.
                double offsetX = (level.f_46441_.m_188500_() - 0.5) * 12;
                double offsetY = (level.f_46441_.m_188500_() - 0.5) * 6;
                double offsetZ = (level.f_46441_.m_188500_() - 0.5) * 12;
                // Each packet carries a count of 1 and zero spread, so the loop bound alone sets
                // how many particles of this batch appear.
                ClientboundLevelParticlesPacket packet = new ClientboundLevelParticlesPacket(
                        ParticleTypes.f_123813_, true, x + offsetX, y + offsetY, z + offsetZ,
                        0.0f, 0.0f, 0.0f, 0.0f, 1);
                level.m_7654_().m_6846_().m_11270_(packet, level.m_46472_());
            }

            // Облако дыма SMOKE
            int smokeParticles = 100;
            for (int i = 0; i < smokeParticles; i++) {
                double offsetX = (level.f_46441_.m_188500_() - 0.5) * 12;
                double offsetY = (level.f_46441_.m_188500_() - 0.5) * 6;
                double offsetZ = (level.f_46441_.m_188500_() - 0.5) * 12;
                // Unlike the other batches, each smoke packet asks for a count of 5 and passes 0.1
                // as its second offset float, so 100 packets request 500 particles.
                ClientboundLevelParticlesPacket smokePacket = new ClientboundLevelParticlesPacket(
                        ParticleTypes.f_123755_, true, x + offsetX, y + offsetY, z + offsetZ,
                        0.0f, 0.1f, 0.0f, 0.0f, 5);
                level.m_7654_().m_6846_().m_11270_(smokePacket, level.m_46472_());
            }

            // Огненные частицы FLAME
            int flameParticles = 50;
            for (int i = 0; i < flameParticles; i++) {
                // Flame and lava use narrower boxes, 10 × 5 × 10 here and 8 × 4 × 8 below, which
                // keeps them nearer the centre than the puff and smoke batches.
                double offsetX = (level.f_46441_.m_188500_() - 0.5) * 10;
                double offsetY = (level.f_46441_.m_188500_() - 0.5) * 5;
                double offsetZ = (level.f_46441_.m_188500_() - 0.5) * 10;
                ClientboundLevelParticlesPacket flamePacket = new ClientboundLevelParticlesPacket(
                        ParticleTypes.f_123744_, true, x + offsetX, y + offsetY, z + offsetZ,
                        0.0f, 0.05f, 0.0f, 0.0f, 1);
                level.m_7654_().m_6846_().m_11270_(flamePacket, level.m_46472_());
            }

            // Лавовые частицы LAVA
            int lavaParticles = 20;
            for (int i = 0; i < lavaParticles; i++) {
                double offsetX = (level.f_46441_.m_188500_() - 0.5) * 8;
                double offsetY = (level.f_46441_.m_188500_() - 0.5) * 4;
                double offsetZ = (level.f_46441_.m_188500_() - 0.5) * 8;
                ClientboundLevelParticlesPacket lavaPacket = new ClientboundLevelParticlesPacket(
                        ParticleTypes.f_123756_, true, x + offsetX, y + offsetY, z + offsetZ,
                        0.0f, 0.0f, 0.0f, 0.0f, 1);
                level.m_7654_().m_6846_().m_11270_(lavaPacket, level.m_46472_());
            }

            // Removal comes after the explosion and the particles, so every position above is
            // still read from the live golem. Once removed, the golem cannot detonate a second
            // time.
            golem.m_142687_(Entity.RemovalReason.KILLED);
        }
    }
}
