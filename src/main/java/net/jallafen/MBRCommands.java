/*
 * Registers the /mbr command tree and a login greeting. The outer class listens on the mod bus,
 * where common setup only constructs an instance. The nested class listens on the Forge bus: it
 * sends the welcome line at login while welcomeEnabled is set, and it adds the help, powerup and
 * toggle subcommands when commands are registered. Toggle flips the static flags checked by
 * BoatBoosting, CustomNitroColors and JumpingBoats, so a change applies to every later tick or
 * interaction in the same process.
 */
package net.jallafen;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MBRCommands {

    /**
     * Checked at each login and flipped by /mbr toggle WelcomeMessage.
     */
    public static boolean welcomeEnabled = true;

    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
        new MBRCommands();
    }

    /**
     * A separate subscriber on the default Forge bus, because login and command-registration
     * events are posted there and not on the mod bus.
     */
    @Mod.EventBusSubscriber
    private static class MBRCommandsForgeBusEvents {

        @SubscribeEvent
        public static void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
            if (welcomeEnabled) {
                event.getEntity().m_213846_(Component.m_237113_("§6§lMunkey Boat Racing §7is active! Use §b/mbr help §7for commands."));
            }
        }

        @SubscribeEvent
        public static void onRegisterCommands(RegisterCommandsEvent event) {
            CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

            dispatcher.register(Commands.m_82127_("mbr")
                    .then(Commands.m_82127_("help")
                            .executes(context -> {
                                context.getSource().m_288197_(() -> Component.m_237113_("§6--- Munkey Boat Racing Help ---"), false);
                                context.getSource().m_288197_(() -> Component.m_237113_("§e/mbr toggle <feature> §7- Toggle abilities"), false);
                                context.getSource().m_288197_(() -> Component.m_237113_("§e/mbr powerup <type> §7- Grant a powerup"), false);
                                // Returns 1 as the success count after sending the three help
                                // lines.
                                return 1;
                            })
                    )
                    .then(Commands.m_82127_("powerup")
                            .then(Commands.m_82129_("type", StringArgumentType.word())
                                    .suggests((context, builder) -> {
                                        builder.suggest("star");
                                        return builder.buildFuture();
                                    })
                                    .executes(context -> {
                                        String type = StringArgumentType.getString(context, "type");
                                        Player player = context.getSource().m_81375_();
                                        // Matching ignores case, so STAR works too; any other type
                                        // returns 0 without a message.
                                        if (type.equalsIgnoreCase("star")) {
                                            // Starts or restarts a 200-tick star for the executing
                                            // player.
                                            PowerUpManager.giveStar(player);
                                            return 1;
                                        }
                                        return 0;
                                    })
                            )
                    )
                    .then(Commands.m_82127_("toggle")
                            .then(Commands.m_82129_("feature", StringArgumentType.word())
                                    .suggests((context, builder) -> {
                                        // These names match the case-insensitive branches below.
                                        builder.suggest("JumpingBoats");
                                        builder.suggest("NitroBoats");
                                        builder.suggest("WelcomeMessage");
                                        return builder.buildFuture();
                                    })
                                    .executes(context -> {
                                        String feature = StringArgumentType.getString(context, "feature");
                                        boolean newState;
                                        String msg;

                                        // Each branch inverts one static flag, then records the
                                        // resulting state and a display name for the shared
                                        // confirmation.
                                        if (feature.equalsIgnoreCase("JumpingBoats")) {
                                            JumpingBoats.enabled = !JumpingBoats.enabled;
                                            newState = JumpingBoats.enabled;
                                            msg = "Jumping Boats";
                                        } else if (feature.equalsIgnoreCase("NitroBoats")) {
                                            BoatBoosting.enabled = !BoatBoosting.enabled;
                                            newState = BoatBoosting.enabled;
                                            msg = "Nitro Boats";
                                        } else if (feature.equalsIgnoreCase("WelcomeMessage")) {
                                            welcomeEnabled = !welcomeEnabled;
                                            newState = welcomeEnabled;
                                            msg = "Welcome Message";
                                        } else {
                                            // An unknown name returns 0 with an error message and
                                            // leaves every flag unchanged.
                                            context.getSource().m_81352_(Component.m_237113_("Unknown feature: " + feature));
                                            return 0;
                                        }

                                        // Shows ENABLED in green or DISABLED in red.
                                        String status = newState ? "§aENABLED" : "§cDISABLED";
                                        // msg and status are each assigned exactly once, so they
                                        // count as effectively final and the lambda can capture
                                        // them.
                                        context.getSource().m_288197_(() -> Component.m_237113_("§6MBR >> §f" + msg + " is now " + status), true);
                                        return 1;
                                    })
                            )
                    )
            );
        }
    }
}
