// Stand-in for Brigadier's string argument: one word.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public final class StringArgumentType implements ArgumentType<String> {
    public static StringArgumentType word() {
        return new StringArgumentType();
    }

    public static String getString(CommandContext<?> context, String name) {
        return context.getArgument(name, String.class);
    }

    @Override
    public String parse(String word) {
        // Throws IllegalArgumentException; Brigadier throws CommandSyntaxException.
        if (!word.matches("[0-9A-Za-z_.+-]+")) throw new IllegalArgumentException("Invalid word: " + word);
        return word;
    }
}
