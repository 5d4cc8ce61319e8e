// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class Player extends Entity {

    /**
     * Records each message's text, chat or action bar alike, in order; the real class keeps no
     * such list.
     */
    public final List<String> shown = new ArrayList<>();
    public final Abilities abilities = new Abilities();
    public InteractionHand swung;
    public boolean local = true;

    public Player(Level level) { super(level); }

    public void m_213846_(Component message) { m_5661_(message, false); }
    public Abilities m_150110_() { return abilities; }
    public boolean m_7578_() { return local; }

    public void m_5661_(Component message, boolean actionBar) {
        shown.add(message.getString());
        System.out.println((actionBar ? "[action bar] " : "[chat] ") + message.getString());
    }

    public void m_6674_(InteractionHand hand) {
        swung = hand;
        System.out.println("[swing] " + hand);
    }

    public static class Abilities {
        public boolean f_35937_;
    }

    public enum InteractionHand { MAIN_HAND }
}
