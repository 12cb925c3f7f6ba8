// Plain stand-in for the host.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();

    public Player(Level level) {
        super(level);
        eyeHeight = 1.62f;
    }

    public Inventory m_150109_() { return inventory; }
    public Abilities m_150110_() { return abilities; }
    public ItemCooldowns m_36335_() { return cooldowns; }

    public ItemStack m_21120_(InteractionHand hand) {
        ItemStack stack = inventory.items[inventory.selected];
        return stack == null ? new ItemStack(null, 0) : stack;
    }

    /** Host side: right-clicks an entity; true when the click was cancelled. */
    public boolean interact(Entity target) {
        return MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(this, target));
    }

    /** Host side: uses the held item unless the use event is cancelled; true when it was. */
    public boolean use() {
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(this))) { return true; }
        m_21120_(InteractionHand.MAIN_HAND).m_41720_().m_7203_(m_9236_(), this, InteractionHand.MAIN_HAND);
        return false;
    }
}
