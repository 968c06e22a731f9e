// Stand-in for the host (Minecraft's command library, brigadier): CommandContextBuilder, who runs a command.
package com.mojang.brigadier.context;

public class CommandContextBuilder<S> {
    private final S source;

    public CommandContextBuilder(S source) { this.source = source; }

    public S getSource() { return source; }
}
