// Stand-in for Minecraft.
package net.minecraft.sounds;

public class SoundEvents {

    public static final SoundEvent f_11913_ = new SoundEvent("entity.generic.explode");
    public static final SoundEvent f_11874_ = new SoundEvent("item.firecharge.use");

    public record SoundEvent(String location) {}
}
