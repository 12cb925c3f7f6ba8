// Plain stand-in for the host.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Event;

public class PlayerInteractEvent extends Event {
    private final Player player;

    public PlayerInteractEvent(Player player) { this.player = player; }
    public Player getEntity() { return player; }
    public Level getLevel() { return player.m_9236_(); }

    public static class EntityInteract extends PlayerInteractEvent {
        private final Entity target;

        public EntityInteract(Player player, Entity target) {
            super(player);
            this.target = target;
        }

        public Entity getTarget() { return target; }
    }

    public static class RightClickItem extends PlayerInteractEvent {
        public RightClickItem(Player player) { super(player); }
        /**
         * Always reads the main hand; Forge's event carries a hand and reads that one.
         */
        public ItemStack getItemStack() { return getEntity().m_21120_(InteractionHand.MAIN_HAND); }
    }
}
