// Stand-in for the host (Minecraft's command library, brigadier): StringReader, the text of a command.
package com.mojang.brigadier;

public class StringReader {
    private final String string;

    public StringReader(String string) { this.string = string; }

    public String getString() { return string; }
}
