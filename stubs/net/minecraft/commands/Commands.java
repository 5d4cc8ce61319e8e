// Stand-in for Minecraft.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher.Node;
import com.mojang.brigadier.arguments.StringArgumentType;

public class Commands {

    public static Node<CommandSourceStack> m_82127_(String name) { return new Node<>(name, null); }
    public static Node<CommandSourceStack> m_82129_(String name, StringArgumentType type) { return new Node<>(name, type); }
}
