// Plain stand-in for the host: loads the mod and plays its jobs on a server level.
package example;

import com.vellenia.villagerbow.VillagerBow;
import java.util.Map;
import java.util.TreeMap;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownEgg;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

public class HostExample {
    private static final ServerLevel level = new ServerLevel(42);
    private static final Player player = new Player(level);

    public static void main(String[] args) throws ReflectiveOperationException {
        FMLJavaModLoadingContext.construct(VillagerBow.class).fireRegistration();
        System.out.println("Loaded " + ForgeRegistries.ITEMS.getKeys() + " " + ForgeRegistries.SOUND_EVENTS.getKeys());
        player.look = new Vec3(0.8, -0.6, 0);
        Villager villager = new Villager(EntityType.f_20492_, level);
        villager.m_6863_(true);
        pickUp(villager);
        pickUp(new IronGolem(EntityType.f_20460_, level));
        player.m_150109_().m_36054_(new ItemStack(Items.f_42613_, 3));
        use();
        ThrownEgg egg = new ThrownEgg(level, player);
        egg.m_6034_(0, 1.5, 0);
        egg.m_20256_(new Vec3(0.5, 0.2, 0));
        level.m_7967_(egg);
        System.out.println("Egg thrown: " + egg);
        tickUntilBlast();
    }

    private static void pickUp(Entity target) {
        level.m_7967_(target);
        System.out.println("Right-click " + target.getClass().getSimpleName() + ": cancelled " + player.interact(target)
                + ", removed " + target.getRemovalReason() + ", inventory gets " + player.m_21120_(InteractionHand.MAIN_HAND));
        use();
    }

    private static void use() {
        ItemStack stack = player.m_21120_(InteractionHand.MAIN_HAND);
        System.out.println("Use " + stack + ": cancelled " + player.use() + ", " + stack.getCount() + " left, cooldown "
                + player.m_36335_().ticks.get(stack.m_41720_()) + ", spawned " + level.entities.get(level.entities.size() - 1)
                + ", sound " + level.sounds.get(level.sounds.size() - 1));
        tickUntilBlast();
    }

    private static void tickUntilBlast() {
        Entity flying = level.entities.get(level.entities.size() - 1);
        while (level.explosions.isEmpty()) {
            level.tick();
            System.out.println("  tick: " + flying);
        }
        System.out.println("  " + level.explosions.remove(0) + ", removed " + flying.getRemovalReason());
        Map<String, Integer> packets = new TreeMap<>();
        level.m_7654_().m_6846_().sent.forEach(p -> packets.merge(p.type().name(), 1, Integer::sum));
        level.m_7654_().m_6846_().sent.clear();
        if (!packets.isEmpty()) {
            System.out.println("  particle packets " + packets);
        }
    }
}
