// Stand-in for Brigadier's dispatcher: walks the command tree word by word and runs the last node.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

    public void register(LiteralArgumentBuilder<S> command) {
        roots.add(command);
    }

    public int execute(String input, S source) {
        List<ArgumentBuilder<S, ?>> candidates = roots;
        ArgumentBuilder<S, ?> node = null;
        Map<String, Object> arguments = new HashMap<>();
        for (String word : input.split(" ")) {
            node = null;
            for (ArgumentBuilder<S, ?> candidate : candidates) {
                Object value = candidate.parse(word);
                if (value != null) {
                    node = candidate;
                    arguments.put(candidate.name, value);
                    break;
                }
            }
            // Failures throw IllegalArgumentException here, where Brigadier's execute throws its
            // checked CommandSyntaxException.
            if (node == null) throw new IllegalArgumentException("Unknown or incorrect argument: " + word);
            candidates = node.children;
        }
        if (node.command == null) throw new IllegalArgumentException("Incomplete command: " + input);
        return node.command.run(new CommandContext<>(arguments));
    }
}
