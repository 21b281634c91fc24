// Stand-in for the game's ServerCommandSource: who runs a command, what it may do, where its feedback goes.
package net.minecraft;

import java.util.function.Consumer;
import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;

public class class_2168 implements class_12097 {
    private final MinecraftServer server;
    private final class_12096 permissions;
    private final Consumer<class_2561> output;

    public class_2168(MinecraftServer server, class_12096 permissions, Consumer<class_2561> output) {
        this.server = server;
        this.permissions = permissions;
        this.output = output;
    }

    public MinecraftServer method_9211() { return server; }
    @Override public class_12096 method_75037() { return permissions; }
    /**
     * broadcastToOps is ignored here; the game also relays such feedback to online operators.
     */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) { output.accept(feedback.get()); }
    public void method_9213(class_2561 message) { output.accept(message.method_27661().method_27692(class_124.field_1061)); }
}
