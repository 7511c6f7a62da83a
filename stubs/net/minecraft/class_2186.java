// Stand-in for Minecraft's EntityArgumentType (class_2186): players by @a, @s or name.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class class_2186 implements ArgumentType<String> {
    public static class_2186 method_9308() { return new class_2186(); }

    @Override
    public String parse(StringReader reader) { return reader.readUnquotedString(); }

    public static Collection<class_3222> method_9312(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
        String selector = context.getArgument(name, String.class);
        class_2168 source = context.getSource();
        List<class_3222> found = new ArrayList<>();
        for (class_3222 player : source.method_9211().method_3760().method_14571()) {
            // Only @a, @s and exact names match here; any other text, such as @p, @r or a UUID, is
            // taken as a player name.
            boolean matches = switch (selector) {
                case "@a" -> true;
                case "@s" -> player == source.method_44023();
                default -> player.method_5820().equals(selector);
            };
            if (matches) {
                found.add(player);
            }
        }
        if (found.isEmpty()) {
            throw new CommandSyntaxException("No player was found");
        }
        return found;
    }
}
