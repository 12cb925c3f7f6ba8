/*
 * Mod entry point that declares the item and sound deferred registers and their three registered
 * objects. Both items are built with m_41487_(1) on their properties, and the sound's id is
 * villagerbow:fireball_launch. The constructor hands ITEMS and SOUNDS to the mod event bus so the
 * RegistryObjects resolve, then registers one instance of each handler on the Forge event bus. The
 * .get() calls in the handlers and items depend on this registration.
 */
package com.vellenia.villagerbow;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod("villagerbow")
public class VillagerBow {
    public static final String MOD_ID = "villagerbow";
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MOD_ID);
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, MOD_ID);
    public static final RegistryObject<Item> VILLAGER_PROJECTILE = ITEMS.register("villager_projectile", () -> new VillagerProjectileItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> GOLEM_PROJECTILE = ITEMS.register("golem_projectile", () -> new GolemProjectileItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<SoundEvent> FIREBALL_LAUNCH = SOUNDS.register("fireball_launch", () -> SoundEvent.m_262824_(new ResourceLocation(MOD_ID, "fireball_launch")));

    public VillagerBow() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ITEMS.register(modEventBus);
        SOUNDS.register(modEventBus);
        // Each handler is registered as an instance, so its non-static @SubscribeEvent methods are
        // the ones that receive events.
        MinecraftForge.EVENT_BUS.register(new VillagerProjectileHandler());
        MinecraftForge.EVENT_BUS.register(new GolemProjectileHandler());
        MinecraftForge.EVENT_BUS.register(new ProjectileHandler());
    }
}
