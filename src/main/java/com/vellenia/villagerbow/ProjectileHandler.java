/*
 * Gives vanilla projectiles explosive behaviour. Right-clicking with Items.f_42613_ launches a
 * CustomLargeFireball along the player's jittered look vector at speed 0.7 and cancels the normal
 * use. Every ThrownEgg or Fireball that joins a level where f_46443_ is false is tagged
 * "explosive" as well. On impact, a tagged egg or fireball makes a strength-4 explosion at its own
 * position, is removed with m_146870_, and the impact event is cancelled.
 */
package com.vellenia.villagerbow;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Fireball;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.entity.projectile.ThrownEgg;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

@SuppressWarnings({"deprecation", "removal"})
public class ProjectileHandler {
    // This scales the unit direction, so the power vector passed to the fireball has length 0.7.
    private static final double FIREBALL_SPEED = 0.7D;

    @SubscribeEvent
    public void onPlayerUseItem(PlayerInteractEvent.RightClickItem event) {
        if (event.getLevel().f_46443_) return;

        Player player = event.getEntity();
        Level level = event.getLevel();

        if (event.getItemStack().m_41720_() == Items.f_42613_) {
            Vec3 lookAngle = player.m_20154_();
            // Each axis is jittered by a random value times 0.0075 and the vector is renormalised
            // with m_82541_, the same spread the two projectile items use.
            Vec3 direction = new Vec3(
                    lookAngle.f_82479_ + level.f_46441_.m_188583_() * 0.0075D,
                    lookAngle.f_82480_ + level.f_46441_.m_188583_() * 0.0075D,
                    lookAngle.f_82481_ + level.f_46441_.m_188583_() * 0.0075D
            ).m_82541_();

            // The final 1 goes to LargeFireball as explosionPower, but for tagged fireballs the
            // impact handler below makes its own strength-4 explosion and cancels the impact.
            CustomLargeFireball fireball = new CustomLargeFireball(
                    level, player,
                    direction.f_82479_ * FIREBALL_SPEED,
                    direction.f_82480_ * FIREBALL_SPEED,
                    direction.f_82481_ * FIREBALL_SPEED,
                    1
            );
            fireball.m_6034_(player.m_20185_(), player.m_20186_() + player.m_20192_() - 0.1D, player.m_20189_());
            fireball.m_20242_(true); // Игнорировать гравитацию
            // onEntityJoinLevel also sets this flag on every Fireball, so this fireball is tagged
            // either way.
            fireball.getPersistentData().m_128379_("explosive", true);
            level.m_7967_(fireball);

            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    VillagerBow.FIREBALL_LAUNCH.get(), SoundSource.PLAYERS, 1.0F, 1.0F);

            if (!player.m_150110_().f_35937_) {
                event.getItemStack().m_41774_(1);
            }
            // The cooldown is set on the item type f_42613_, not on this stack, so every stack of
            // that item waits 20 ticks.
            player.m_36335_().m_41524_(Items.f_42613_, 20);
            event.setCanceled(true); // Предотвращаем стандартное поведение броска
        }
    }

    // A LargeFireball that, after the parent tick runs, sets "noFlame" in its persistent data on
    // every tick where f_46443_ is false.
    public static class CustomLargeFireball extends LargeFireball {
        public CustomLargeFireball(Level level, Player player, double xPower, double yPower, double zPower,
                int explosionPower) {
            super(level, player, xPower, yPower, zPower, explosionPower);
        }

        @Override
        public void m_8119_() {
            super.m_8119_();
            if (!this.m_9236_().f_46443_) {
                this.getPersistentData().m_128379_("noFlame", true);
            }
        }
    }

    @SubscribeEvent
    public void onEntityJoinLevel(EntityJoinLevelEvent event) {
        if (event.getLevel().f_46443_) return;

        // Tagging at spawn means onProjectileImpact treats every egg and fireball as explosive. An
        // egg also gets m_20225_(true), and a fireball gets the same m_20242_(true) call the
        // launch uses.
        if (event.getEntity() instanceof ThrownEgg) {
            ThrownEgg egg = (ThrownEgg) event.getEntity();
            egg.getPersistentData().m_128379_("explosive", true);
            egg.m_20225_(true);
        } else if (event.getEntity() instanceof Fireball) {
            Fireball fireball = (Fireball) event.getEntity();
            fireball.getPersistentData().m_128379_("explosive", true);
            fireball.m_20242_(true);
        }
    }

    @SubscribeEvent
    public void onProjectileImpact(ProjectileImpactEvent event) {
        if (event.getProjectile().m_9236_().f_46443_) return;

        // Cancelling the impact after the explosion and removal stops the projectile's own hit
        // behaviour from running. Untagged projectiles pass through unchanged.
        if (event.getProjectile() instanceof ThrownEgg) {
            ThrownEgg egg = (ThrownEgg) event.getProjectile();
            if (egg.getPersistentData().m_128471_("explosive")) {
                ServerLevel level = (ServerLevel) egg.m_9236_();
                // Strength 4.0 with TNT interaction, the same values the villager detonation uses;
                // the golem uses 9.0.
                level.m_255391_(null, egg.m_20185_(), egg.m_20186_(), egg.m_20189_(), 4.0f, false, Level.ExplosionInteraction.TNT);
                egg.m_146870_();
                event.setCanceled(true);
            }
        } else if (event.getProjectile() instanceof Fireball) {
            Fireball fireball = (Fireball) event.getProjectile();
            if (fireball.getPersistentData().m_128471_("explosive")) {
                ServerLevel level = (ServerLevel) fireball.m_9236_();
                level.m_255391_(null, fireball.m_20185_(), fireball.m_20186_(), fireball.m_20189_(), 4.0f, false, Level.ExplosionInteraction.TNT);
                fireball.m_146870_();
                event.setCanceled(true);
            }
        }
    }
}
