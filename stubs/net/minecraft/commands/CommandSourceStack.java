// Stand-in for Minecraft.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public record CommandSourceStack(Player player) {

    public Player m_81375_() { return player; }
    public void m_288197_(Supplier<Component> message, boolean broadcast) { player.m_213846_(message.get()); }
    public void m_81352_(Component message) { player.m_213846_(Component.m_237113_("§c" + message.getString())); }
}
