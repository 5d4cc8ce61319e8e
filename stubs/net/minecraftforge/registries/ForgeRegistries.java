// Stand-in for Forge.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;

public class ForgeRegistries {

    public static final Map<String, Block> BLOCKS = new HashMap<>();
}
