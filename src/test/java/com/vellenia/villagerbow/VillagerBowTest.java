/*
 * Checks that loading the mod registers its two items and one sound under the villagerbow
 * namespace, with the lookup throwing before registration fires. Each registered item and sound is
 * then matched against its classpath resources (language entry, model, texture, sounds.json, sound
 * file, mods.toml), and a click on a villager and on a golem shows the handlers respond.
 */
package com.vellenia.villagerbow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class VillagerBowTest {
    @Test
    void loadingRegistersItemsSoundAndHandlersWithTheirResources() throws Exception {
        FMLJavaModLoadingContext context = FMLJavaModLoadingContext.construct(VillagerBow.class);
        // This class runs in its own JVM, so registration has not fired yet, and get() throws.
        assertThrows(IllegalStateException.class, VillagerBow.VILLAGER_PROJECTILE::get);
        context.fireRegistration();

        assertEquals(List.of(VillagerBow.VILLAGER_PROJECTILE.get(), VillagerBow.GOLEM_PROJECTILE.get(), VillagerBow.FIREBALL_LAUNCH.get()),
                List.of(ForgeRegistries.ITEMS.getValue(id("villager_projectile")), ForgeRegistries.ITEMS.getValue(id("golem_projectile")),
                        ForgeRegistries.SOUND_EVENTS.getValue(id("fireball_launch"))));
        String lang = resource("assets/villagerbow/lang/en_us.json");
        for (ResourceLocation item : ForgeRegistries.ITEMS.getKeys()) {
            // Every registered item must stack to 1, not Item.Properties' default of 64.
            assertEquals(1, ForgeRegistries.ITEMS.getValue(item).getMaxStackSize());
            assertTrue(lang.contains("item.villagerbow." + item.path()));
            // The model for path p must name the texture villagerbow:item/p, e.g.
            // golem_projectile.json naming villagerbow:item/golem_projectile.
            assertTrue(resource("assets/villagerbow/models/item/" + item.path() + ".json").contains("villagerbow:item/" + item.path()));
            assertNotNull(getClass().getResource("/assets/villagerbow/textures/item/" + item.path() + ".png"));
        }
        // sounds.json defines every sound that the mod registers, and each one's file ships.
        String sounds = resource("assets/villagerbow/sounds.json");
        for (ResourceLocation sound : ForgeRegistries.SOUND_EVENTS.getKeys()) {
            // ResourceLocation prints as namespace:path, so fireball_launch must appear both as
            // "fireball_launch" and as "villagerbow:fireball_launch".
            assertTrue(sounds.contains("\"" + sound.path() + "\"") && sounds.contains("\"" + sound + "\""));
            assertNotNull(getClass().getResource("/assets/villagerbow/sounds/" + sound.path() + ".ogg"));
        }
        assertTrue(resource("META-INF/mods.toml").contains("modId=\"villagerbow\""));

        // The handlers are on MinecraftForge.EVENT_BUS.
        Player player = new Player(new ServerLevel(1));
        // True means a handler cancelled the click on each target.
        assertTrue(player.interact(new Villager(EntityType.f_20492_, player.m_9236_())));
        assertTrue(player.interact(new IronGolem(EntityType.f_20460_, player.m_9236_())));
    }

    private static ResourceLocation id(String path) {
        return new ResourceLocation("villagerbow", path);
    }

    private String resource(String path) throws IOException {
        // Reads the whole resource with the platform charset; a missing resource makes
        // getResourceAsStream return null, and the test fails with a NullPointerException.
        return new String(getClass().getResourceAsStream("/" + path).readAllBytes());
    }
}
