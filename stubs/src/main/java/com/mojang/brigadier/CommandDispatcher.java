// Stand-in for Brigadier's CommandDispatcher: words match literals, an argument takes the rest.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.LiteralCommandNode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        roots.add(command);
        return new LiteralCommandNode<>(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        List<ArgumentBuilder<S, ?>> options = roots;
        ArgumentBuilder<S, ?> node = null;
        String rest = input.strip();
        while (!rest.isEmpty()) {
            ArgumentBuilder<S, ?> next = null;
            // Here the first matching child wins, and any number of spaces between words is
            // stripped. Brigadier instead parses every matching branch and keeps the best.
            for (ArgumentBuilder<S, ?> option : options) {
                // A node whose requirement fails does not exist for this source.
                if (!option.getRequirement().test(source)) continue;
                String left = option.parse(rest, arguments);
                if (left != null) {
                    next = option;
                    rest = left.strip();
                    break;
                }
            }
            if (next == null) break;
            node = next;
            options = node.getArguments();
        }
        if (node == null || !rest.isEmpty() || node.getCommand() == null) {
            throw new CommandSyntaxException(() -> "Unknown or incomplete command");
        }
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }
}
