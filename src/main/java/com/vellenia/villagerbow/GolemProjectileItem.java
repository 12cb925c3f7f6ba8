/*
 * Fires a ThrownGolem from the player's eye line when the item is used. When f_46443_ is false, it
 * spawns the golem 0.1 below eye height and tags it "explosive" and "isThrown". It also sets a
 * velocity of length 0.7 both on the entity and in its persistent data, so ThrownGolem can reapply
 * it every tick until GolemProjectileHandler detonates it on contact. A launch sound plays, one
 * item is used up unless f_35937_ is set on m_150110_(), and a 20-tick cooldown goes on this item.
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
public class GolemProjectileItem extends Item {
    public GolemProjectileItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!level.f_46443_) {
            ThrownGolem golem = new ThrownGolem(EntityType.f_20460_, level);
            golem.m_6027_(player.m_20185_(), player.m_20186_() + player.m_20192_() - 0.1D, player.m_20189_());

            CompoundTag golemTag = golem.getPersistentData();
            golemTag.m_128379_("explosive", true);
            golemTag.m_128379_("isThrown", true);

            Vec3 direction = player.m_20154_();
            // Each axis gets a random value times 0.0075 before m_82541_ rescales the vector, so
            // the aim wobbles only slightly. A random value of 1.0 shifts one component by 0.0075.
            double spread = 0.0075D;
            direction = direction.m_82520_(
                    level.f_46441_.m_188583_() * spread,
                    level.f_46441_.m_188583_() * spread,
                    level.f_46441_.m_188583_() * spread
            ).m_82541_();

            double speed = 0.7D;
            Vec3 velocity = direction.m_82490_(speed);
            // ThrownGolem.m_8119_ reads this stored copy and writes it back every tick, so
            // changing speed or direction here changes the whole flight, not just the launch.
            golemTag.m_128347_("motionX", velocity.f_82479_);
            golemTag.m_128347_("motionY", velocity.f_82480_);
            golemTag.m_128347_("motionZ", velocity.f_82481_);
            golem.m_20256_(velocity);
            golem.m_20242_(true);

            level.m_7967_(golem);
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    VillagerBow.FIREBALL_LAUNCH.get(), SoundSource.PLAYERS, 1.0F, 1.0F);

            if (!player.m_150110_().f_35937_) {
                stack.m_41774_(1);
            }
            player.m_36335_().m_41524_(this, 20);
        }
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }
}
