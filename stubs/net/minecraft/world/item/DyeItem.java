// Stand-in for Minecraft.
package net.minecraft.world.item;

public class DyeItem extends Item {

    private final DyeColor color;

    public DyeItem(DyeColor color) { this.color = color; }

    public DyeColor m_41089_() { return color; }
}
