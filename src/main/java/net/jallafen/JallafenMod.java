/*
 * Mod entry point whose constructor attaches the mod's block register to the mod event bus, so its
 * block entries get registered.
 */
package net.jallafen;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import net.jallafen.init.JallafenModBlocks;

@Mod("jallafen")
public class JallafenMod {

    public JallafenMod() {
        JallafenModBlocks.REGISTRY.register(FMLJavaModLoadingContext.get().getModEventBus());
    }
}
