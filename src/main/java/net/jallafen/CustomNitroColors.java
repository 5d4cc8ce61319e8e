/*
 * Lets a player set a boat's nitro colour by interacting with it. A dye writes NITRO_RGB:r,g,b
 * from the dye's colour floats into the boat's custom name, and the item Items.f_42686_ writes
 * NITRO_RGB:RAINBOW; these are the two forms BoatBoosting.spawnNitroParticles reads. The name and
 * chat message change only when m_5776_() is false. Consuming the item, cancelling the event and
 * calling m_6674_ happen on both sides.
 */
package net.jallafen;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class CustomNitroColors {

    @SubscribeEvent
    public static void onRightClickWithDye(PlayerInteractEvent.EntityInteract event) {
        // Shares the nitro switch, so recolouring stops while NitroBoats is toggled off.
        if (!BoatBoosting.enabled) return;

        if (!(event.getTarget() instanceof Boat boat)) return;
        Player player = event.getEntity();
        ItemStack stack = event.getItemStack();

        if (stack.m_41720_() instanceof DyeItem dye) {
            if (!event.getLevel().m_5776_()) {
                float[] colors = dye.m_41089_().m_41068_();
                // Floats concatenate in Java's default text form, such as 1.0,0.5,0.0, which
                // Float.parseFloat reads back in the particle code.
                String colorData = "NITRO_RGB:" + colors[0] + "," + colors[1] + "," + colors[2];

                boat.m_6593_(Component.m_237113_(colorData));
                boat.m_20340_(false);

                // Underscores become spaces and the text is uppercased, so light_blue is shown as
                // LIGHT BLUE.
                String colorName = dye.m_41089_().m_41065_().replace("_", " ").toUpperCase();
                player.m_5661_(Component.m_237113_("§6Munkey Racing §7>> §fNitro Color: §b" + colorName), true);
            }

            // One item is consumed unless the f_35937_ flag of m_150110_() is set.
            if (!player.m_150110_().f_35937_) stack.m_41774_(1);
            event.setCanceled(true);
            player.m_6674_(event.getHand());

        } else if (stack.m_150930_(Items.f_42686_)) {
            if (!event.getLevel().m_5776_()) {
                boat.m_6593_(Component.m_237113_("NITRO_RGB:RAINBOW"));
                boat.m_20340_(false);
                player.m_5661_(Component.m_237113_("§6Munkey Racing §7>> §d§lRAINBOW NITRO UNLOCKED!"), true);
            }
            if (!player.m_150110_().f_35937_) stack.m_41774_(1);
            event.setCanceled(true);
            player.m_6674_(event.getHand());
        }
    }
}
