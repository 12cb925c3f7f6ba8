// Plain stand-in for the host.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    /** The ticks of the last cooldown put on each item. */
    public final Map<Item, Integer> ticks = new HashMap<>();

    public void m_41524_(Item item, int ticks) { this.ticks.put(item, ticks); }
}
