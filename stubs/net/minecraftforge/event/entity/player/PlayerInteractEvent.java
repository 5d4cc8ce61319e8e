// Stand-in for Forge.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class PlayerInteractEvent {

    public static class EntityInteract extends PlayerEvent {
        private final Level level;
        private final Entity target;
        private final ItemStack stack;
        public boolean canceled;

        public EntityInteract(Player player, Level level, Entity target, ItemStack stack) {
            super(player);
            this.level = level;
            this.target = target;
            this.stack = stack;
        }

        /**
         * Always main hand here; Forge reports whichever hand was used.
         */
        public Player.InteractionHand getHand() { return Player.InteractionHand.MAIN_HAND; }
        public Level getLevel() { return level; }
        public Entity getTarget() { return target; }
        public ItemStack getItemStack() { return stack; }
        public void setCanceled(boolean canceled) { this.canceled = canceled; }
    }
}
