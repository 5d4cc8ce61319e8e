/*
 * A block type whose properties raise friction to 0.98, which the tests check, so it slides like
 * ice.
 */
package net.jallafen.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class RainbowIceBlock extends Block {

    public RainbowIceBlock() {
        super(BlockBehaviour.Properties.m_284310_().m_60911_(0.98f));
    }
}
