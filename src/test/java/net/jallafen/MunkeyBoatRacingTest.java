/*
 * Drives the mod end to end through the stub loader: before each test the mod is loaded afresh and
 * a player joins already seated in a grounded boat at yaw 30. Tests then issue commands, item uses
 * and client ticks through the loader's helpers. They check the texts shown to the player, the
 * boat's motion and name, and the recorded sounds and particles. Tests that switch a feature off
 * switch it back on before ending.
 */
package net.jallafen;

import static net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

import net.jallafen.init.JallafenModBlocks;

import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MunkeyBoatRacingTest {

    private Player player;
    private Entity boat;

    @BeforeEach
    void start() throws Exception {
        load(JallafenMod.class);
        player = join();
        boat = player.vehicle;
    }

    /**
     * Latest text shown to the player; throws if nothing has been shown yet.
     */
    private String last() { return player.shown.get(player.shown.size() - 1); }

    @Test
    void loadingRegistersSlipperyRainbowIce() {
        assertEquals(0.98f, JallafenModBlocks.RAINBOW_ICE.get().friction);
        assertNotNull(getClass().getResource("/assets/jallafen/blockstates/rainbow_ice.json"));
    }

    @Test
    void welcomeOnLoginUnlessToggledOff() {
        assertEquals(List.of("§6§lMunkey Boat Racing §7is active! Use §b/mbr help §7for commands."), player.shown);
        run(player, "mbr toggle WelcomeMessage");
        // join() makes a new player, so its empty list shows the welcome was skipped and holds
        // none of the toggle's replies.
        assertEquals(List.of(), join().shown);
        run(player, "mbr toggle WelcomeMessage");
    }

    @Test
    void helpAnswersThreeLines() {
        run(player, "mbr help");
        // Index 0 holds the login welcome, so index 3 is the third help line.
        assertEquals("§e/mbr powerup <type> §7- Grant a powerup", player.shown.get(3));
    }

    @Test
    void toggleFlipsAFeatureInAnyCaseOrFails() {
        assertEquals(List.of("JumpingBoats", "NitroBoats", "WelcomeMessage"), dispatcher.suggestions("mbr toggle", null));
        // Feature names match regardless of case.
        run(player, "mbr toggle jumpingBOATS");
        assertEquals("§6MBR >> §fJumping Boats is now §cDISABLED", last());
        run(player, "mbr toggle JumpingBoats");
        assertEquals("§6MBR >> §fJumping Boats is now §aENABLED", last());
        // An unknown feature makes the command return 0.
        assertEquals(0, run(player, "mbr toggle Foo"));
        assertEquals("§cUnknown feature: Foo", last());
    }

    @Test
    void starSpeedsUpBelowTheCapFor200Ticks() {
        boat.m_20334_(0.5, 0, 1);
        run(player, "mbr powerup star");
        tick(player, 1, false, false);
        // Starting from 0.5, one tick gives 0.505, one percent more.
        assertEquals(0.505, boat.motion.f_82479_, 1e-9);
        tick(player, 199, false, false);
        // Horizontal speed begins at the square root of 1.25, about 1.118; after 200 ticks it sits
        // near 1.2 and the star has expired.
        assertEquals(1.2, boat.motion.m_165924_(), 0.02);
        assertEquals("§cStar Power Expired", last());
    }

    @Test
    void nitroBoostsAlongTheLookThenCoolsDown() {
        tick(player, 2, false, true);
        // Yaw 30 gives a look z of cos 30°, about 0.866, so two held ticks push about 0.061 along
        // z.
        assertEquals(player.m_20154_().f_82481_ * 0.07, boat.motion.f_82481_, 1e-9);
        assertEquals("§b§l>>> NITRO ACTIVE <<<", last());
        tick(player, 99, false, true);
        assertEquals("§a§lNITRO READY", last());
        // After 101 held ticks the z motion is 40 times that first push, and nitro is ready again.
        assertEquals(player.m_20154_().f_82481_ * 2.8, boat.motion.f_82481_, 1e-9);
        assertEquals("entity.generic.explode", player.level.sounds.get(0));
    }

    @Test
    void dyeOrNetherStarColoursTheNitro() {
        var event = use(player, "light_blue_dye", false);
        assertEquals("§6Munkey Racing §7>> §fNitro Color: §bLIGHT BLUE", last());
        assertTrue(event.canceled && player.swung != null && event.getItemStack().count == 0);
        tick(player, 2, false, true);
        // LIGHT_BLUE is 0x3AB3DA, whose bytes 58, 179 and 218, each over 255, give this colour.
        assertEquals(new Vector3f(0.22745098f, 0.7019608f, 0.85490197f), player.level.particles.get(0).color());
        use(player, "nether_star", false);
        // The rainbow choice is read back from the boat's custom name.
        assertEquals("NITRO_RGB:RAINBOW", boat.name.getString());
    }

    @Test
    void dyeKeptInCreativeNamingServerOnlyOtherItemsIgnored() {
        player.abilities.f_35937_ = true;
        // With abilities.f_35937_ set and a client-side level, the dye keeps its count of 1; the
        // stick is not canceled and the boat stays unnamed.
        assertEquals(1, use(player, "red_dye", true).getItemStack().count);
        assertFalse(use(player, "stick", false).canceled);
        assertNull(boat.name);
    }

    @Test
    void jumpLiftsABoatOnTheGroundThenCoolsDown() {
        tick(player, 1, true, false);
        // The first held tick on the ground lifts the boat at 0.45.
        assertEquals(0.45, boat.motion.f_82480_);
        boat.m_20334_(0, 0, 0);
        // Level times 1 to 15 bring no new lift.
        tick(player, 15, true, false);
        assertEquals(0, boat.motion.f_82480_);
        boat.onGround = false;
        tick(player, 1, true, false);
        // At time 16 the boat is airborne, so there is no lift.
        assertEquals(0, boat.motion.f_82480_);
        boat.onGround = true;
        tick(player, 1, true, false);
        // At time 17, back on the ground, it lifts again.
        assertEquals(0.45, boat.motion.f_82480_);
    }

    @Test
    void disabledFeaturesAndRemotePlayersIgnoreKeys() {
        run(player, "mbr toggle NitroBoats");
        run(player, "mbr toggle JumpingBoats");
        tick(player, 2, true, true);
        // With nitro off, even a nether star use is left uncanceled.
        assertFalse(use(player, "nether_star", false).canceled);
        run(player, "mbr toggle NitroBoats");
        run(player, "mbr toggle JumpingBoats");
        player.local = false;
        tick(player, 2, true, true);
        // With local cleared, held keys leave all boat motion at 0.
        assertEquals(0, boat.motion.m_165924_() + boat.motion.f_82480_);
    }
}
