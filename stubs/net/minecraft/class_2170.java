// Stand-in for Minecraft's CommandManager (class_2170): the dispatcher with the vanilla commands the mod runs
// (gamemode, clear, effect clear), then Fabric's command registration.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Collection;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

public class class_2170 {
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    public class_2170(class_5364 environment) {
        // Here every command needs a targets argument; the game also runs gamemode <mode>, clear
        // and effect clear without one, on the player running them.
        LiteralArgumentBuilder<class_2168> gamemode = method_9247("gamemode").requires(source -> source.method_9259(2));
        for (class_1934 mode : class_1934.values()) {
            gamemode.then(method_9247(mode.toString()).then(targets("Set the game mode to " + mode + " for", p -> p.method_7336(mode))));
        }
        dispatcher.register(gamemode);
        dispatcher.register(method_9247("clear").requires(source -> source.method_9259(2))
                .then(targets("Cleared the inventory of", p -> p.method_31548().method_5448())));
        dispatcher.register(method_9247("effect").requires(source -> source.method_9259(2))
                .then(method_9247("clear").then(targets("Removed every effect from", class_1309::method_6012))));
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157() { }, environment);
    }

    private static RequiredArgumentBuilder<class_2168, String> targets(String done, Consumer<class_3222> action) {
        return method_9244("targets", class_2186.method_9308()).executes(ctx -> {
            Collection<class_3222> players = class_2186.method_9312(ctx, "targets");
            players.forEach(action);
            // Feedback is a fixed English line; the game sends translated messages that name a
            // single target.
            ctx.getSource().method_9226(() -> class_2561.method_43470(done + " " + players.size() + " player(s)"), true);
            return players.size();
        });
    }

    public CommandDispatcher<class_2168> getDispatcher() { return dispatcher; }

    public static LiteralArgumentBuilder<class_2168> method_9247(String literal) { return LiteralArgumentBuilder.literal(literal); }

    public static <T> RequiredArgumentBuilder<class_2168, T> method_9244(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }

    // Runs a command line; its errors go to the source
    public int method_44252(class_2168 source, String command) {
        try {
            return dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, source);
        } catch (CommandSyntaxException e) {
            // Only the message text goes back; the game shows it in red and adds the input up to
            // the failing point.
            source.method_9213(class_2561.method_43470(e.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            source.method_9213(class_2561.method_43470("An unexpected error occurred trying to execute that command"));
        }
        return 0;
    }

    public enum class_5364 {
        field_25419,
        field_25420,
        field_25421
    }
}
