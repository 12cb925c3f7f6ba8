// Plain stand-in for the host.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;

public class ItemStack {
    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item m_41720_() { return item; }
    public int getCount() { return count; }
    /**
     * Only the count decides emptiness here; Minecraft also treats an air stack as empty.
     */
    public boolean isEmpty() { return count <= 0; }
    public CompoundTag getTag() { return tag; }

    public CompoundTag m_41784_() {
        if (tag == null) { tag = new CompoundTag(); }
        return tag;
    }

    public void m_41774_(int amount) { count = Math.max(0, count - amount); }

    @Override
    public String toString() { return count + " x " + item.getClass().getSimpleName() + (tag == null ? "" : " " + tag); }
}
