// Stand-in for Forge's loader and the game: loads the mod, plays one player in a boat from standard input.
package net.minecraftforge.fml.javafmlmod;

import java.nio.file.Files;
import java.nio.file.Path;
import java.text.NumberFormat;
import java.util.Scanner;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

public class FMLJavaModLoadingContext {

    public static IEventBus modBus, forgeBus;
    public static CommandDispatcher<CommandSourceStack> dispatcher;

    public static FMLJavaModLoadingContext get() { return new FMLJavaModLoadingContext(); }
    public IEventBus getModEventBus() { return modBus; }

    // Loads a mod as Forge does.
    public static void load(Class<?> mod) throws Exception {
        // Fresh buses and dispatcher drop earlier handlers and commands; static state in the mod's
        // classes is not reset.
        modBus = new IEventBus();
        forgeBus = new IEventBus();
        dispatcher = new CommandDispatcher<>();
        mod.getConstructor().newInstance();
        Path root = Path.of(mod.getProtectionDomain().getCodeSource().getLocation().toURI());
        for (Path file : (Iterable<Path>) Files.walk(root.resolve(mod.getPackageName().replace('.', '/')))::iterator) {
            String name = root.relativize(file).toString().replace('/', '.');
            if (!name.endsWith(".class")) continue;
            Class<?> type = Class.forName(name.substring(0, name.length() - 6));
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null) (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : forgeBus).register(type);
        }
        // Both events are posted at once, right after scanning, not at Forge's separate load
        // stages.
        modBus.post(new FMLCommonSetupEvent());
        forgeBus.post(new RegisterCommandsEvent(dispatcher));
    }

    public static Player join() {
        Player player = new Player(new Level(true));
        player.yaw = 30;
        player.vehicle = new Boat(player.level);
        player.vehicle.onGround = true;
        forgeBus.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    public static int run(Player player, String command) { return dispatcher.execute(command, new CommandSourceStack(player)); }

    /**
     * Keys stay set for every tick of the call; each tick posts START then END on the client side,
     * then advances level time by one.
     */
    public static void tick(Player player, int count, boolean jump, boolean right) {
        Minecraft.m_91087_().f_91066_.f_92089_.down = jump;
        Minecraft.m_91087_().f_91067_.right = right;
        for (int i = 0; i < count; i++, player.level.time++) {
            for (TickEvent.Phase phase : TickEvent.Phase.values()) forgeBus.post(new TickEvent.PlayerTickEvent(phase, TickEvent.LogicalSide.CLIENT, player));
        }
    }

    public static PlayerInteractEvent.EntityInteract use(Player player, String name, boolean clientSide) {
        // nether_star maps to Items.f_42686_ and any *_dye maps to a dye by colour name. Each use
        // gets a new level and a one-item stack aimed at the vehicle.
        Item item = name.equals("nether_star") ? Items.f_42686_
                : name.endsWith("_dye") ? new DyeItem(DyeColor.valueOf(name.replace("_dye", "").toUpperCase())) : new Item();
        var event = new PlayerInteractEvent.EntityInteract(player, new Level(clientSide), player.vehicle, new ItemStack(item, 1));
        forgeBus.post(event);
        return event;
    }

    public static void main(String[] args) throws Exception {
        load(Class.forName("net.jallafen.JallafenMod"));
        Player player = join();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            // Appending " 1" makes the second word default to 1, so a bare "tick" runs one tick.
            String line = in.nextLine(), word = (line + " 1").split(" +")[1];
            try {
                if (line.startsWith("/")) run(player, line.substring(1));
                if (line.startsWith("use ")) System.out.println(use(player, word, false).getItemStack().count + " left");
                if (line.startsWith("tick")) {
                    player.level.particles.clear();
                    tick(player, word.matches("\\d+") ? Integer.parseInt(word) : 1, line.contains("jump"), line.contains("right"));
                    var motion = player.vehicle.motion;
                    var dust = player.level.particles;
                    System.out.printf("boat motion %.3f %.3f %.3f, %d particles%s%n", motion.f_82479_, motion.f_82480_, motion.f_82481_, dust.size(),
                            dust.isEmpty() ? "" : ", last colour " + dust.get(dust.size() - 1).color().toString(NumberFormat.getInstance()));
                }
            } catch (RuntimeException e) {
                System.out.println(e.getMessage());
            }
        }
    }
}
