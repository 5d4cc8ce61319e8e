// Stand-in for brigadier.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.CommandDispatcher.Context;

public class StringArgumentType {

    public static StringArgumentType word() { return new StringArgumentType(); }
    /**
     * A missing argument gives null here; brigadier throws.
     */
    public static String getString(Context<?> context, String name) { return context.get(name); }
}
