/*
 * Declares a Forge deferred block register for the "jallafen" namespace and queues one rainbow ice
 * block on it.
 */
package net.jallafen.init;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.jallafen.block.RainbowIceBlock;

public class JallafenModBlocks {
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS,
			"jallafen");
	/**
	 * The lambda delays building the block until Forge's block registration runs, and RAINBOW_ICE
	 * only holds a block after that.
	 */
	public static final RegistryObject<Block> RAINBOW_ICE = REGISTRY.register("rainbow_ice",
			() -> new RainbowIceBlock());
}
