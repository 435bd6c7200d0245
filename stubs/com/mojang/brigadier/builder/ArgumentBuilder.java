// Stand-in for Brigadier's argument builder: a node of the command tree.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;

import java.util.ArrayList;
import java.util.List;

public abstract class ArgumentBuilder<S, B extends ArgumentBuilder<S, B>> {
    public final String name;
    public final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
    public Command<S> command;

    ArgumentBuilder(String name) {
        this.name = name;
    }

    /**
     * Brigadier's builders have no parse method; parsing belongs to its built nodes.
     */
    public abstract Object parse(String word);

    @SuppressWarnings("unchecked")
    public B then(ArgumentBuilder<S, ?> child) {
        children.add(child);
        return (B) this;
    }

    @SuppressWarnings("unchecked")
    public B executes(Command<S> command) {
        this.command = command;
        return (B) this;
    }
}
