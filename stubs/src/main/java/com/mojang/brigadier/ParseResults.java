// Stand-in for the host (Minecraft's command library, brigadier): ParseResults, a parsed command, as the mod reads it.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContextBuilder;

public class ParseResults<S> {
    private final CommandContextBuilder<S> context;
    private final StringReader reader;

    public ParseResults(CommandContextBuilder<S> context, StringReader reader) {
        this.context = context;
        this.reader = reader;
    }

    public CommandContextBuilder<S> getContext() { return context; }
    public StringReader getReader() { return reader; }
}
