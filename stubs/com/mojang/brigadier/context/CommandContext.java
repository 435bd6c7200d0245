// Stand-in for Brigadier's command context: the parsed arguments by name.
package com.mojang.brigadier.context;

import java.util.Map;

public final class CommandContext<S> {
    private final Map<String, Object> arguments;

    public CommandContext(Map<String, Object> arguments) {
        this.arguments = arguments;
    }

    public <V> V getArgument(String name, Class<V> type) {
        return type.cast(arguments.get(name));
    }
}
