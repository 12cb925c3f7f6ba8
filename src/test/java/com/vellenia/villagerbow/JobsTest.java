/*
 * Drives the villagerbow mod through the host classes: the mod is loaded once, then each test sets
 * up a player, villagers, golems or projectiles on a server level and fires host events by calling
 * interact, use or tick. Outcomes are read back from what the level records (entities, sounds,
 * explosions, particle packets) and from the player's hand, stack counts and cooldowns. The tests
 * cover picking up, launching, exploding on landing or impact, and the cases the mod must not
 * touch: untagged entities, full inventories, already-thrown targets and client-side levels.
 */
package com.vellenia.villagerbow;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerLevel.Explosion;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Entity.RemovalReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ThrownEgg;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.Level.ExplosionInteraction;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Jobs 2 to 9 and their rules, through the mod as the host loads it (once: each test class has its own JVM). */
class JobsTest {
    /**
     * JUnit makes a new instance for each test, so every test starts with an empty level and a
     * fresh player; only the registration done in loadMod is shared.
     */
    private final ServerLevel level = new ServerLevel(1);
    private final Player player = new Player(level);
    /**
     * Index 0 and 1 are the mod's villager and golem items, index 2 is the host's f_42613_; tests
     * pick items by these positions.
     */
    private final List<Item> items = List.of(VillagerBow.VILLAGER_PROJECTILE.get(), VillagerBow.GOLEM_PROJECTILE.get(), Items.f_42613_);

    @BeforeAll
    static void loadMod() throws ReflectiveOperationException {
        // Must run before any instance exists, because the items field calls get() on registered
        // objects, which throws until registration has fired (VillagerBowTest checks that).
        FMLJavaModLoadingContext.construct(VillagerBow.class).fireRegistration();
    }

    /** The player at (3, 0, -2), looking forward and down, uses the stack. */
    private boolean use(ItemStack stack) {
        // Slot 0 is the selected slot since Inventory.selected starts at 0, so this stack becomes
        // the main-hand stack that use() reads.
        player.m_150109_().items[0] = stack;
        player.m_6027_(3, 0, -2);
        // A unit vector (0.36 + 0.64 = 1), so a launch at speed 0.7 should give motion (0.42,
        // -0.56, 0).
        player.look = new Vec3(0.6, -0.8, 0);
        // True only when a handler cancelled the RightClickItem event; false means the item's own
        // use ran.
        return player.use();
    }

    private static double[] xyz(Vec3 v) {
        return new double[] {v.f_82479_, v.f_82480_, v.f_82481_};
    }

    /** The entity use(stack) spawned: at eye height - 0.1, explosive, 0.7 along the look; sound, stack, cooldown. */
    private Entity assertLaunched(ItemStack stack, int left) {
        // Index 0 works because each test's level starts empty, so the first spawned entity is the
        // launched one.
        Entity entity = level.entities.get(0);
        // The player's eye height is 1.62, so the spawn y is 0 + 1.62 - 0.1 = 1.52, at the
        // player's own x and z.
        assertArrayEquals(new double[] {3, 1.52, -2}, new double[] {entity.m_20185_(), entity.m_20186_(), entity.m_20189_()}, 1e-6);
        // Speed is checked tightly; the direction components below get a looser 0.05 per axis.
        assertEquals(0.7, entity.getMotion().length(), 1e-9);
        assertArrayEquals(new double[] {0.42, -0.56, 0}, xyz(entity.getMotion()), 0.05);
        assertTrue(entity.isNoGravity() && entity.getPersistentData().m_128471_("explosive"));
        // Exactly one sound, at the player's position, in the PLAYERS source.
        assertEquals(List.of(new Level.Sound(VillagerBow.FIREBALL_LAUNCH.get(), 3, 0, -2, SoundSource.PLAYERS)), level.sounds);
        assertEquals(left, stack.getCount());
        // The 20-tick cooldown is keyed by the stack's item.
        assertEquals(20, player.m_36335_().ticks.get(stack.m_41720_()));
        return entity;
    }

    /**
     * Returns a new pair on each call, not yet added to any level; callers add them when ticks
     * matter.
     */
    private List<LivingEntity> villagerAndGolem(Level level) {
        return List.of(new Villager(EntityType.f_20492_, level), new IronGolem(EntityType.f_20460_, level));
    }

    private ItemStack held() {
        return player.m_21120_(InteractionHand.MAIN_HAND);
    }

    @Test
    void pickingUpABabyVillagerGivesItsItem() {
        Villager villager = (Villager) villagerAndGolem(level).get(0);
        // Sets the baby field, so the picked-up stack must carry isBaby = true.
        villager.m_6863_(true);
        // True means the handler cancelled the host interaction after taking the villager.
        assertTrue(player.interact(villager));
        assertEquals(RemovalReason.DISCARDED, villager.getRemovalReason());
        assertSame(items.get(0), held().m_41720_());
        assertTrue(held().getTag().m_128471_("isBaby"));
    }

    @Test
    void pickingUpAnIronGolemGivesItsItem() {
        LivingEntity golem = villagerAndGolem(level).get(1);
        assertTrue(player.interact(golem));
        assertEquals(RemovalReason.DISCARDED, golem.getRemovalReason());
        assertSame(items.get(1), held().m_41720_());
        // A golem's stack gets no tag at all, not even isBaby = false.
        assertNull(held().getTag());
    }

    @Test
    void throwingABabyVillager() {
        ItemStack stack = new ItemStack(items.get(0));
        // The baby flag travels on the stack, so the thrown villager must read back as a baby.
        stack.m_41784_().m_128379_("isBaby", true);
        // False: no handler cancelled, so the mod item's own use did the launch.
        assertFalse(use(stack));
        assertTrue(((ThrownVillager) assertThrownFliesStraight(stack)).m_6162_());
    }

    @Test
    void throwingAnIronGolem() {
        ItemStack stack = new ItemStack(items.get(1));
        assertFalse(use(stack));
        assertTrue(assertThrownFliesStraight(stack) instanceof ThrownGolem);
    }

    private Entity assertThrownFliesStraight(ItemStack stack) {
        // A stack of one is used up, so 0 remain.
        Entity thrown = assertLaunched(stack, 0);
        CompoundTag tag = thrown.getPersistentData();
        double[] motion = xyz(thrown.getMotion());
        // The launch motion is also saved in the motionX, motionY and motionZ tags; a missing tag
        // would read 0 and fail here.
        assertArrayEquals(new double[] {tag.m_128459_("motionX"), tag.m_128459_("motionY"), tag.m_128459_("motionZ")}, motion);
        assertTrue(tag.m_128471_("isThrown"));
        assertFalse(thrown.m_142391_());
        // Each tick replays the stored motion, whatever changed it.
        thrown.m_20242_(false);
        level.tick();
        assertArrayEquals(motion, xyz(thrown.getMotion()));
        assertTrue(thrown.isNoGravity());
        return thrown;
    }

    /** The villager (0) or golem (1) at (4, y, 5), against a wall above ground, ticks three times. */
    private LivingEntity tickCollided(int index, double y, boolean explosive) {
        LivingEntity entity = villagerAndGolem(level).get(index);
        // At y = 0 the host tick's -0.08 gravity takes the entity below 0, so the first tick lands
        // it and sets f_19863_.
        entity.m_6027_(4, y, 5);
        // Only the y = 6 case sets f_19862_; three ticks of gravity would bring y just from 6 to
        // 5.52, so the blast at y = 6 comes from this flag, seen before the first move.
        entity.f_19862_ = y > 0;
        entity.getPersistentData().m_128379_("explosive", explosive);
        level.m_7967_(entity);
        // Three ticks show the blast happens once, not on every tick after contact.
        for (int i = 0; i < 3; i++) {
            level.tick();
        }
        return entity;
    }

    @Test
    void anExplosiveVillagerThatLandsExplodesOnce() {
        assertEquals(RemovalReason.KILLED, tickCollided(0, 0, true).getRemovalReason());
        // The villager gives a radius-4 TNT blast without fire at its landing point.
        assertEquals(List.of(new Explosion(4, 0, 5, 4.0f, false, ExplosionInteraction.TNT)), level.explosions);
    }

    @Test
    void anExplosiveGolemThatHitsAWallExplodesOnceWithParticles() {
        assertEquals(RemovalReason.KILLED, tickCollided(1, 6, true).getRemovalReason());
        // The golem's blast is larger, radius 9.
        assertEquals(List.of(new Explosion(4, 6, 5, 9.0f, false, ExplosionInteraction.TNT)), level.explosions);
        Map<String, Integer> packets = new TreeMap<>();
        // Counts the sent particle packets per type name: 220 in all over four types.
        level.m_7654_().m_6846_().sent.forEach(p -> packets.merge(p.type().name(), 1, Integer::sum));
        assertEquals(Map.of("f_123813_", 50, "f_123755_", 100, "f_123744_", 50, "f_123756_", 20), packets);
    }

    @Test
    void untaggedVillagersAndGolemsDoNotExplode() {
        // Both are ticked in this same level, the golem against a wall, and neither is removed.
        assertFalse(tickCollided(0, 0, false).isRemoved() || tickCollided(1, 6, false).isRemoved());
        assertTrue(level.explosions.isEmpty());
    }

    @Test
    void aFullInventoryOrAThrownTargetKeepsTheVillagerAndTheGolem() {
        for (LivingEntity target : villagerAndGolem(level)) {
            // An isThrown tag marks an entity already launched; the click is still cancelled
            // (true) but nothing is taken.
            target.getPersistentData().m_128379_("isThrown", true);
            assertTrue(player.interact(target));
            assertFalse(target.isRemoved());
        }
        // Neither click put a stack in the hand.
        assertTrue(held().isEmpty());
        // 36 stacks fill every slot of the inventory, slot 0 included, so no pickup has room.
        for (int i = 0; i < 36; i++) {
            player.m_150109_().m_36054_(new ItemStack(Items.f_42613_));
        }
        for (LivingEntity target : villagerAndGolem(level)) {
            // With no room the event is not cancelled and the entity stays.
            assertFalse(player.interact(target));
            assertFalse(target.isRemoved());
        }
    }

    @Test
    void instantBuildKeepsTheStackButSetsTheCooldown() {
        // With f_35937_ set, none of the three items is consumed, yet each still gets the 20-tick
        // cooldown.
        player.m_150110_().f_35937_ = true;
        for (Item item : items) {
            ItemStack stack = new ItemStack(item);
            use(stack);
            assertEquals(1, stack.getCount());
            assertEquals(20, player.m_36335_().ticks.get(item));
        }
    }

    @Test
    void aClientSideLevelChangesNothing() {
        // A Level built with true is client side, as ServerLevel passes false; the mod's handlers
        // must neither cancel nor act here.
        Level client = new Level(true, 1);
        Player player = new Player(client);
        for (LivingEntity target : villagerAndGolem(client)) {
            target.getPersistentData().m_128379_("explosive", true);
            target.f_19862_ = true;
            client.m_7967_(target);
            assertFalse(player.interact(target));
        }
        for (Item item : items) {
            player.m_150109_().items[0] = new ItemStack(item);
            // Not cancelled for any of the three items, f_42613_ included.
            assertFalse(player.use());
        }
        ThrownEgg egg = new ThrownEgg(client, player);
        client.m_7967_(egg);
        // On the client, joining does not tag the egg explosive, unlike the server case in
        // eggAndFireball.
        assertFalse(egg.getPersistentData().m_128471_("explosive"));
        egg.getPersistentData().m_128379_("explosive", true);
        client.tick();
        // Even tagged by hand, the egg lands from (0, 0, 0) on its first tick and gets only the
        // host impact, which discards it.
        assertEquals(RemovalReason.DISCARDED, egg.getRemovalReason());
        assertEquals(2, client.entities.size());
        // No use on the client set any cooldown.
        assertTrue(player.m_36335_().ticks.isEmpty());
    }

    @Test
    void aFireChargeLaunchesAnExplosiveFireball() {
        // Three charges, so one use leaves 2.
        ItemStack stack = new ItemStack(Items.f_42613_, 3);
        // True: for this host item the mod cancels the host use and launches the fireball itself.
        assertTrue(use(stack));
        Entity fireball = assertLaunched(stack, 2);
        assertTrue(fireball instanceof ProjectileHandler.CustomLargeFireball);
        level.tick();
        assertTrue(fireball.getPersistentData().m_128471_("noFlame"));
    }

    @Test
    void otherItemsAreLeftAlone() {
        // A fresh Item with default properties, unknown to the mod.
        ItemStack stack = new ItemStack(new Item(new Item.Properties()), 3);
        assertFalse(use(stack));
        assertEquals(3, stack.getCount());
        assertTrue(level.entities.isEmpty() && level.sounds.isEmpty() && player.m_36335_().ticks.isEmpty());
    }

    /** An egg at (1, 0.5, 2) and a fireball of power 1 at (5, 0.5, 6), both falling, join the level. */
    private List<Projectile> eggAndFireball() {
        ThrownEgg egg = new ThrownEgg(level, player);
        // Fireball's constructor turns the powers (0, -1, 0) into its motion; the egg copies it so
        // both fall 1 a tick.
        LargeFireball fireball = new LargeFireball(level, player, 0, -1, 0, 1);
        egg.m_6027_(1, 0.5, 2);
        egg.m_20256_(fireball.getMotion());
        fireball.m_6027_(5, 0.5, 6);
        level.m_7967_(egg);
        level.m_7967_(fireball);
        return List.of(egg, fireball);
    }

    @Test
    void eggsAndFireballsExplodeOnImpact() {
        List<Projectile> projectiles = eggAndFireball();
        // Joining the level sets m_20225_ on the egg and no gravity on the fireball.
        assertTrue(projectiles.get(0).m_20225_ && projectiles.get(1).isNoGravity());
        // One tick: from y = 0.5 the egg falls 1 + 0.08 and the fireball 1, so both land at y = 0
        // and reach impact.
        level.tick();
        // Each becomes a radius-4 TNT blast where it landed, and the fireball's own power-1
        // explosion does not happen.
        assertEquals(List.of(new Explosion(1, 0, 2, 4.0f, false, ExplosionInteraction.TNT),
                new Explosion(5, 0, 6, 4.0f, false, ExplosionInteraction.TNT)), level.explosions);
        projectiles.forEach(p -> assertEquals(RemovalReason.DISCARDED, p.getRemovalReason()));
    }

    @Test
    void untaggedEggsAndFireballsKeepTheHostImpact() {
        List<Projectile> projectiles = eggAndFireball();
        // Setting explosive to false after joining opts out: the egg just vanishes and the
        // fireball makes the host's power-1 MOB explosion.
        projectiles.forEach(p -> p.getPersistentData().m_128379_("explosive", false));
        level.tick();
        assertEquals(List.of(new Explosion(5, 0, 6, 1, false, ExplosionInteraction.MOB)), level.explosions);
        projectiles.forEach(p -> assertEquals(RemovalReason.DISCARDED, p.getRemovalReason()));
    }
}
