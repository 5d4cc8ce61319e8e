/*
 * Gives the Boat a player rides an upward velocity of 0.45 on the client when the jump check
 * passes, m_20096_() holds and the player's cooldown has run out. The cooldown is kept per UUID in
 * a static map and counted down once per END-phase client tick. The whole handler is gated by
 * enabled, which /mbr toggle JumpingBoats flips.
 */
package net.jallafen;

import java.util.HashMap;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class JumpingBoats {

    public static boolean enabled = true;
    private static final HashMap<UUID, Integer> jumpCooldown = new HashMap<>();

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (!enabled) return;
        if (event.phase != TickEvent.Phase.END || !event.side.isClient()) return;

        Player player = event.player;
        if (!(player.m_20202_() instanceof Boat boat)) return;

        UUID id = player.m_20148_();
        // Read once as a snapshot: a jump on tick T stores 15, but the decrement below sees the
        // old 0, so counting starts at T+1 and the next jump is possible at T+16.
        int cooldown = jumpCooldown.getOrDefault(id, 0);

        if (player.m_7578_() && isJumpPressed() && cooldown <= 0 && boat.m_20096_()) {
            // Small upward thrust
            boat.m_20334_(boat.m_20184_().f_82479_, 0.45, boat.m_20184_().f_82481_);
            jumpCooldown.put(id, 15); // 15-tick cooldown
        }

        if (cooldown > 0) {
            jumpCooldown.put(id, cooldown - 1);
        }
    }

    @OnlyIn(Dist.CLIENT)
    private static boolean isJumpPressed() {
        // Client-only, and reached only after the isClient check in the tick handler.
        return Minecraft.m_91087_().f_91066_.f_92089_.m_90857_();
    }
}
