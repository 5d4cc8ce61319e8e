// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.sounds.SoundEvents.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;

public class Level {

    private final boolean client;
    public long time;
    public final List<String> sounds = new ArrayList<>();
    public final List<DustParticleOptions> particles = new ArrayList<>();

    public Level(boolean client) { this.client = client; }

    public long m_46467_() { return time; }
    public boolean m_5776_() { return client; }

    /**
     * Records only the sound's name; player, position, source, volume and pitch are ignored, and
     * nothing is played.
     */
    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound.location());
        System.out.println("[sound] " + sound.location());
    }

    public void m_7106_(DustParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) { particles.add(particle); }
}
