// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

public class BlockBehaviour {

    public static class Properties {
        public float friction = 0.6f;

        public static Properties m_284310_() { return new Properties(); }

        public Properties m_60911_(float friction) { this.friction = friction; return this; }
    }
}
