/*
 * Runs a timed star power-up per player: giveStar stores 200 ticks under the player's UUID, and
 * the client END-phase tick handler takes one off each tick. While time remains and the player is
 * in a Boat, the handler raises horizontal speed by 1% below a cap and emits one colour-cycling
 * dust particle. The countdown runs whether or not the player is in a boat.
 */
package net.jallafen;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Vector3f;

@Mod.EventBusSubscriber
public class PowerUpManager {

    /**
     * Remaining star ticks per UUID; a ConcurrentHashMap, so giveStar and the tick handler can use
     * it from different threads.
     */
    private static final ConcurrentHashMap<UUID, Integer> starTime = new ConcurrentHashMap<>();

    public static void giveStar(Player player) {
        // Calling again replaces the remaining time with a fresh 200 instead of adding to it.
        starTime.put(player.m_20148_(), 200); // 10 Seconds
        player.m_5661_(Component.m_237113_("§e§l⭐ STAR POWER ACTIVE ⭐"), true);
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || !event.side.isClient()) return;

        Player player = event.player;
        UUID id = player.m_20148_();
        int timeLeft = starTime.getOrDefault(id, 0);

        if (timeLeft > 0) {
            if (player.m_20202_() instanceof Boat boat) {
                Vec3 vel = boat.m_20184_();
                double speed = vel.m_165924_();

                // Only speed up while below the horizontal speed cap
                if (speed < 1.2) {
                    // Scaling x and z by 1.01 compounds: from speed 1.0 it reaches about 1.196
                    // after 18 ticks and about 1.208 on the 19th, then stops growing, so speed can
                    // exceed 1.2 by at most one 1% step.
                    boat.m_20334_(vel.f_82479_ * 1.01, vel.f_82480_, vel.f_82481_ * 1.01);
                }

                // Three sines 2 radians apart cycle the colour, each mapped into 0 to 1 by
                // *0.5+0.5; the phase moves 0.3 rad per tick, so one full cycle takes about 21
                // ticks.
                float r = (float) Math.sin(timeLeft * 0.3) * 0.5f + 0.5f;
                float g = (float) Math.sin(timeLeft * 0.3 + 2.0) * 0.5f + 0.5f;
                float b = (float) Math.sin(timeLeft * 0.3 + 4.0) * 0.5f + 0.5f;

                DustParticleOptions rainbow = new DustParticleOptions(new Vector3f(r, g, b), 1.5f);
                player.m_9236_().m_7106_(rainbow,
                        boat.m_20185_(), boat.m_20186_() + 0.2, boat.m_20189_(),
                        0, 0.1, 0);
            }

            // Stores the decremented value before the expiry check, so at timeLeft 1 it stores 0
            // and shows the expired message once.
            starTime.put(id, timeLeft - 1);
            if (timeLeft == 1) {
                player.m_5661_(Component.m_237113_("§cStar Power Expired"), true);
            }
        }
    }
}
