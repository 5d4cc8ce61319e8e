// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {

    private final UUID uuid = UUID.randomUUID();
    public Level level;
    public double x, y, z;
    public Vec3 motion = new Vec3(0, 0, 0);
    public float yaw;
    public boolean onGround;
    public Entity vehicle;
    public Component name;
    public boolean nameVisible = true;

    public Entity(Level level) { this.level = level; }

    public Entity m_20202_() { return vehicle; }
    public UUID m_20148_() { return uuid; }
    public Level m_9236_() { return level; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public Vec3 m_20184_() { return motion; }
    public void m_20256_(Vec3 motion) { this.motion = motion; }
    public void m_20334_(double x, double y, double z) { motion = new Vec3(x, y, z); }
    public float m_146908_() { return yaw; }
    public boolean m_20096_() { return onGround; }
    public boolean m_8077_() { return name != null; }
    public Component m_7770_() { return name; }
    public void m_6593_(Component name) { this.name = name; }
    public void m_20340_(boolean visible) { nameVisible = visible; }

    /**
     * Direction from yaw alone, with y fixed at 0; yaw 30 gives about (-0.5, 0, 0.866).
     */
    public Vec3 m_20154_() {
        double rad = Math.toRadians(yaw);
        return new Vec3(-Math.sin(rad), 0, Math.cos(rad));
    }
}
