// Plain stand-in for the host.
package net.minecraft.world.item;

public class Items {
    public static final Item f_42613_ = new Item(new Item.Properties());
}
