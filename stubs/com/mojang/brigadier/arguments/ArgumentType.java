// Stand-in for Brigadier's argument type: parses one word of the input.
package com.mojang.brigadier.arguments;

public interface ArgumentType<T> {
    T parse(String word);
}
