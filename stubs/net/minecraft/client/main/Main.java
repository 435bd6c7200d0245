// Stand-in for the game's start: does the host's part (Fabric Loader, joining a world, Mod Menu) driven by input lines.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.FieldBuilder;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_315;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_7923;

public final class Main {
    private static final String PLAYER = "minecraft:player";
    private static final FabricClientCommandSource SOURCE = new FabricClientCommandSource() { };
    private static final Map<String, class_1299> types = new HashMap<>();
    private static CommandDispatcher<FabricClientCommandSource> dispatcher;
    private static ConfigBuilder.Screen screen;

    public static void main(String[] args) throws Exception {
        // Only a --gameDir pair given first is read, otherwise "run"; the game's own Main parses
        // its options in any order.
        start(new File(args.length > 1 && args[0].equals("--gameDir") ? args[1] : "run"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            handle(line.trim());
        }
    }

    public static void start(File gameDir) throws Exception {
        class_310 client = new class_310(gameDir);
        // Only entrypoints in the fabric.mod.json on this classpath run, each built by its
        // no-argument constructor; Fabric Loader gathers them from every loaded mod.
        for (String name : entrypoints("client")) {
            ((ClientModInitializer) create(name)).onInitializeClient();
        }
        client.field_1690 = new class_315();
        client.field_1687 = new class_638();
        client.field_1724 = new class_746(type(PLAYER), "Player", 0, 0, 0);
        client.field_1687.entities.add(client.field_1724);
        dispatcher = new CommandDispatcher<>();
        // Commands are registered once here, with null registry access, where Fabric API raises
        // this event when the client joins a world.
        ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, null);
    }

    public static void handle(String line) {
        System.out.println("> " + line);
        if (line.isEmpty()) return;
        String[] w = line.split(" +");
        class_310 client = class_310.method_1551();
        try {
            switch (w[0]) {
                case "sim" -> client.field_1690.method_42510().method_41748(Integer.parseInt(w[1]));
                case "spawn" -> {
                    class_1299 type = type(w[1]);
                    double x = Double.parseDouble(w[3]), y = Double.parseDouble(w[4]), z = Double.parseDouble(w[5]);
                    class_1297 entity = w[1].equals(PLAYER)
                            ? new class_1657(type, w[2], x, y, z, w.length > 6 && w[6].equals("spectator"))
                            : new class_1297(type, w[2], x, y, z);
                    client.field_1687.entities.add(entity);
                    System.out.println(w[2] + " " + entity.method_5667());
                }
                case "move" -> client.field_1687.entities.stream()
                        .filter(e -> e.method_5477().getString().equals(w[1])).findFirst()
                        .orElseThrow(() -> new IllegalArgumentException("No entity " + w[1]))
                        .method_5814(Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
                case "tick" -> {
                    for (int i = w.length > 1 ? Integer.parseInt(w[1]) : 1; i > 0; i--) {
                        // A tick only fires the end-of-tick event; nothing in the world moves or
                        // updates between ticks.
                        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
                    }
                }
                case "wait" -> Thread.sleep((long) (Double.parseDouble(w[1]) * 1000));
                case "click" -> {
                    if (client.field_1724.clickCommand == null) throw new IllegalStateException("No chat link to click");
                    dispatcher.execute(client.field_1724.clickCommand.substring(1), SOURCE);
                }
                case "config" -> {
                    ModMenuApi api = (ModMenuApi) create(entrypoints("modmenu").get(0));
                    screen = (ConfigBuilder.Screen) api.getModConfigScreenFactory().create(null);
                    System.out.println(screen.field_22785.getString());
                    for (int i = 0; i < screen.entries.size(); i++) {
                        FieldBuilder<?> entry = screen.entries.get(i);
                        System.out.println((i + 1) + ". " + entry.name.getString() + ": " + entry.value);
                    }
                }
                case "set" -> screen.entries.get(Integer.parseInt(w[1]) - 1).set(w[2]);
                case "save" -> screen.save();
                default -> {
                    if (!line.startsWith("/")) throw new IllegalArgumentException("Unknown line");
                    dispatcher.execute(line.substring(1), SOURCE);
                }
            }
        } catch (Exception e) {
            System.out.println("error: " + e.getMessage());
        }
    }

    private static class_1299 type(String id) {
        return types.computeIfAbsent(id, key -> {
            class_1299 type = new class_1299();
            class_7923.field_41177.register(class_2960.method_60654(key), type);
            return type;
        });
    }

    private static List<String> entrypoints(String kind) throws Exception {
        try (var json = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(json).getAsJsonObject().getAsJsonObject("entrypoints")
                    .getAsJsonArray(kind).asList().stream().map(JsonElement::getAsString).toList();
        }
    }

    private static Object create(String className) throws Exception {
        return Class.forName(className).getDeclaredConstructor().newInstance();
    }
}
