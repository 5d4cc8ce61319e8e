// Stand-in for Minecraft.
package net.minecraft.client;

public class Minecraft {

    private static final Minecraft instance = new Minecraft();
    public final MouseHandler f_91067_ = new MouseHandler();
    public final Options f_91066_ = new Options();

    public static Minecraft m_91087_() { return instance; }

    public static class MouseHandler {
        /**
         * Set directly by the test driver, not read from the mouse.
         */
        public boolean right;
        public boolean m_91584_() { return right; }
    }

    public static class Options {
        public final KeyMapping f_92089_ = new KeyMapping();
    }

    public static class KeyMapping {
        public boolean down;
        public boolean m_90857_() { return down; }
    }
}
