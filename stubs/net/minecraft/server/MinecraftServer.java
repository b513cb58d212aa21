// Stand-in for a Minecraft dedicated server: a console of player actions,
// one a line from standard input until "stop" (";" joins actions of one tick); the world ticks once after each line.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.*;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.*;

public class MinecraftServer {
    private final class_2989 advancementLoader = new class_2989();
    private final Map<String, class_3222> players = new HashMap<>();
    private final class_3218 world = new class_3218();

    public class_2989 method_3851() { return advancementLoader; }

    public static void run(String worldDir) throws Exception {
        MinecraftServer server = new MinecraftServer();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // One tick per console line, rather than Minecraft's fixed twenty ticks a second.
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); server.world.tick()) {
            try {
                for (String command : line.split(";")) server.command(command.trim().split("\\s+"), Path.of(worldDir));
            } catch (Exception e) {
                System.out.println("error: " + e.getMessage());
            }
        }
    }

    private void command(String[] a, Path worldDir) throws Exception {
        switch (a[0]) {
            case "advancement" -> {
                arg(a, 2);
                String[] id = id(a[1]).split(":", 2);
                advancementLoader.advancements.put(id(a[1]), new class_8779(class_2960.method_60655(id[0], id[1]), Set.of(Arrays.copyOfRange(a, 2, a.length))));
            }
            case "join" -> {
                class_3222 player = new class_3222(arg(a, 1), worldDir, List.of());
                players.put(a[1], player);
                // A null packet sender is passed here, whereas Fabric hands its handlers a real
                // one.
                ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(player), null, this);
            }
            case "grant" -> player(a).method_14236().method_12878(advancement(arg(a, 2)), arg(a, 3));
            case "break" -> {
                class_3222 player = player(a);
                class_2338 pos = new class_2338(0, 64, 0);
                class_2680 state = new class_2680(List.of(stack(a)));
                class_2248.method_9511(state, world, pos, null, player, null);
                PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(world, player, pos, state, null);
            }
            // a fifth word names a victim player who carries the items
            case "kill" -> (a.length > 4 ? new class_3222(a[4], worldDir, List.of(stack(a))) : new class_1309(3, 64, 3, List.of(stack(a)))).method_16080(world, new class_1282(player(a)));
            default -> throw new IllegalArgumentException("unknown command " + a[0]);
        }
    }

    private static String arg(String[] a, int i) {
        if (i >= a.length) throw new IllegalArgumentException("missing arguments for " + a[0]);
        return a[i];
    }

    private static String id(String id) { return id.contains(":") ? id : "minecraft:" + id; }

    private class_3222 player(String[] a) {
        class_3222 player = players.get(arg(a, 1));
        if (player == null) throw new IllegalArgumentException("unknown player " + a[1]);
        return player;
    }

    private class_8779 advancement(String id) {
        class_8779 advancement = advancementLoader.advancements.get(id(id));
        if (advancement == null) throw new IllegalArgumentException("unknown advancement " + id);
        return advancement;
    }

    private static class_1799 stack(String[] a) {
        try {
            return new class_1799(arg(a, 2), Integer.parseInt(arg(a, 3)), 64);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("not a number: " + a[3]);
        }
    }
}
