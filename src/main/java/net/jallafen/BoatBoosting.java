/*
 * Runs a client-side nitro boost for players in a Boat, using two per-player tick counters kept in
 * static maps keyed by UUID. On the END phase of each client player tick, meeting the trigger
 * condition starts a 40-tick boost and a 100-tick cooldown together. Each boost tick then adds
 * velocity along the look vector, shows a status line and spawns particles, while the cooldown
 * counts down on its own. spawnNitroParticles takes the particle colour from the boat's custom
 * name, in the NITRO_RGB format that CustomNitroColors writes.
 */
package net.jallafen;

import java.awt.Color;
import java.util.HashMap;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Vector3f;

@Mod.EventBusSubscriber
public class BoatBoosting {

    /**
     * Global switch, also read by CustomNitroColors and flipped by /mbr toggle NitroBoats; while
     * it is false the handler returns early, so both counters freeze instead of resetting.
     */
    public static boolean enabled = true;

    /**
     * Remaining boost ticks per UUID, where a missing entry means 0; entries are only counted down
     * to 0, never removed.
     */
    private static final HashMap<UUID, Integer> boostTime = new HashMap<>();
    private static final HashMap<UUID, Integer> cooldownTime = new HashMap<>();

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (!enabled) return;
        // Only the client END phase is handled, so each counter drops by exactly one per client
        // tick.
        if (event.phase != TickEvent.Phase.END || !event.side.isClient()) return;

        Player player = event.player;
        if (!(player.m_20202_() instanceof Boat boat)) return;

        UUID id = player.m_20148_();
        // Both counters are read once as snapshots, so a boost started this tick is first applied
        // and decremented on the next tick.
        int active = boostTime.getOrDefault(id, 0);
        int cool = cooldownTime.getOrDefault(id, 0);

        Minecraft mc = Minecraft.m_91087_();
        // Both counters must be 0 to start; the 100-tick cooldown outlasts the 40-tick boost, so
        // the next boost can start no sooner than 100 ticks after the previous one.
        if (player.m_7578_() && mc.f_91067_.m_91584_() && cool <= 0 && active <= 0) {
            boostTime.put(id, 40);
            cooldownTime.put(id, 100);
            player.m_9236_().m_6263_(player, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_11913_, SoundSource.PLAYERS, 0.7f, 1.2f);
        }

        if (active > 0) {
            Vec3 look = player.m_20154_();
            // Adds 0.07 times the look vector's x and z each tick and leaves y unchanged; over 40
            // ticks that sums to up to 2.8 along a level look direction, ignoring any other change
            // to velocity.
            boat.m_20256_(boat.m_20184_().m_82520_(look.f_82479_ * 0.07, 0, look.f_82481_ * 0.07));
            player.m_5661_(Component.m_237113_("§b§l>>> NITRO ACTIVE <<<"), true);

            // Four calls of two particles each give eight particles per boost tick.
            for(int i = 0; i < 4; i++) spawnNitroParticles(boat);

            // With active counting down from 40, this fires at 40, 36, …, 4, which is ten sounds
            // per boost.
            if (active % 4 == 0) {
                player.m_9236_().m_6263_(player, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                        SoundEvents.f_11874_, SoundSource.PLAYERS, 0.3f, 1.5f);
            }
            boostTime.put(id, active - 1);
        }

        if (cool > 0) {
            // The ready message appears on the last cooldown tick, as the counter goes from 1 to
            // 0.
            if (cool == 1) player.m_5661_(Component.m_237113_("§a§lNITRO READY"), true);
            cooldownTime.put(id, cool - 1);
        }
    }

    /**
     * Places two particles 0.3 above the boat, mirrored across it by a 0.75-block offset taken
     * from the yaw: yaw 0 gives x offsets of +0.75 and -0.75 with a z offset of 0.
     */
    private static void spawnNitroParticles(Boat boat) {
        Vec3 pos = boat.m_20182_();
        float yaw = boat.m_146908_();
        double rad = Math.toRadians(yaw);
        double xOffset = Math.cos(rad) * 0.75;
        double zOffset = Math.sin(rad) * 0.75;

        // Default colour; if parsing fails below, components assigned before the failure keep
        // their new values and the rest stay at these defaults.
        float r = 0f, g = 0.6f, b = 1f;

        if (boat.m_8077_()) {
            String name = boat.m_7770_().getString();
            if (name.equals("NITRO_RGB:RAINBOW")) {
                // The hue repeats every 60 units of m_46467_(): a value of 90 gives 30/60 = 0.5.
                float hue = (boat.m_9236_().m_46467_() % 60) / 60f;
                int rgb = Color.HSBtoRGB(hue, 0.8f, 1.0f);
                // Unpacks the packed RGB int into floats from 0 to 1, so a red byte of 0xFF
                // becomes 1.0.
                r = ((rgb >> 16) & 0xFF) / 255f;
                g = ((rgb >> 8) & 0xFF) / 255f;
                b = (rgb & 0xFF) / 255f;
            } else if (name.startsWith("NITRO_RGB:")) {
                try {
                    // Skips the 10-character prefix and splits on commas, so
                    // "NITRO_RGB:1.0,0.5,0.0" gives r=1, g=0.5, b=0; too few parts or non-numeric
                    // text throws and is swallowed.
                    String[] parts = name.substring(10).split(",");
                    r = Float.parseFloat(parts[0]);
                    g = Float.parseFloat(parts[1]);
                    b = Float.parseFloat(parts[2]);
                } catch (Exception ignored) {}
            }
        }

        DustParticleOptions dust = new DustParticleOptions(new Vector3f(r, g, b), 1.8f);
        boat.m_9236_().m_7106_(dust, pos.f_82479_ + xOffset, pos.f_82480_ + 0.3, pos.f_82481_ + zOffset, 0, 0.1, 0);
        boat.m_9236_().m_7106_(dust, pos.f_82479_ - xOffset, pos.f_82480_ + 0.3, pos.f_82481_ - zOffset, 0, 0.1, 0);
    }
}
