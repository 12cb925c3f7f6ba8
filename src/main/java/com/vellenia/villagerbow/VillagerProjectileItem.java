/*
 * Launches a ThrownVillager the same way GolemProjectileItem launches a golem. The villager spawns
 * 0.1 below the player's eye height, is tagged "explosive" and "isThrown", and gets a jittered
 * velocity of length 0.7 that is also stored for the per-tick reapply. Then the launch sound
 * plays, one item is used up unless f_35937_ is set, and a 20-tick cooldown starts. The only
 * difference is that an "isBaby" flag copied from the picked-up villager is applied with m_6863_.
 */
package com.vellenia.villagerbow;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

@SuppressWarnings({"deprecation", "removal"})
public class VillagerProjectileItem extends Item {
    public VillagerProjectileItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!level.f_46443_) {
            ThrownVillager villager = new ThrownVillager(EntityType.f_20492_, level);
            villager.m_6027_(player.m_20185_(), player.m_20186_() + player.m_20192_() - 0.1D, player.m_20189_());

            CompoundTag stackTag = stack.m_41784_();
            // Checking for the key with m_128441_ first means a stack without it leaves m_6863_
            // uncalled, instead of passing false.
            if (stackTag.m_128441_("isBaby")) {
                villager.m_6863_(stackTag.m_128471_("isBaby"));
            }

            CompoundTag villagerTag = villager.getPersistentData();
            villagerTag.m_128379_("explosive", true);
            villagerTag.m_128379_("isThrown", true);

            Vec3 direction = player.m_20154_();
            double spread = 0.0075D;
            direction = direction.m_82520_(
                    level.f_46441_.m_188583_() * spread,
                    level.f_46441_.m_188583_() * spread,
                    level.f_46441_.m_188583_() * spread
            ).m_82541_();

            double speed = 0.7D;
            // Example: looking straight along +x gives a direction of about (1, 0, 0), so the
            // velocity is about (0.7, 0, 0), stored as motionX 0.7, motionY 0 and motionZ 0.
            Vec3 velocity = direction.m_82490_(speed);
            villagerTag.m_128347_("motionX", velocity.f_82479_);
            villagerTag.m_128347_("motionY", velocity.f_82480_);
            villagerTag.m_128347_("motionZ", velocity.f_82481_);
            villager.m_20256_(velocity);
            villager.m_20242_(true);

            level.m_7967_(villager);
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    VillagerBow.FIREBALL_LAUNCH.get(), SoundSource.PLAYERS, 1.0F, 1.0F);

            // The stack shrinks only after the villager has been added to the level and the sound
            // played, and it shrinks by exactly one item per use.
            if (!player.m_150110_().f_35937_) {
                stack.m_41774_(1);
            }
            player.m_36335_().m_41524_(this, 20);
        }
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }
}
