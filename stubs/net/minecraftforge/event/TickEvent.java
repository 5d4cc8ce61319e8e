// Stand-in for Forge.
package net.minecraftforge.event;

import net.minecraft.world.entity.player.Player;

public class TickEvent {

    public enum Phase { START, END }

    public enum LogicalSide {
        /**
         * Only the client side exists here; Forge also has SERVER.
         */
        CLIENT;

        public boolean isClient() { return this == CLIENT; }
    }

    public static class PlayerTickEvent extends TickEvent {
        public final Phase phase;
        public final LogicalSide side;
        public final Player player;

        public PlayerTickEvent(Phase phase, LogicalSide side, Player player) {
            this.phase = phase;
            this.side = side;
            this.player = player;
        }
    }
}
