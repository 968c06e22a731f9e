// Stand-in for the host (Minecraft): TranslatableComponent (1.17), as the mod calls it; no language is loaded, so
// its text is the key, followed by the arguments where there are any.
package net.minecraft.network.chat;

public class TranslatableComponent extends MutableComponent {
    private final String key;
    private final Object[] args;

    public TranslatableComponent(String key, Object... args) {
        this.key = key;
        this.args = args;
    }


    @Override
    protected String contents() {
        if (args.length == 0) return key;
        StringBuilder b = new StringBuilder(key);
        for (Object a : args) b.append(' ').append(a instanceof Component c ? c.getString() : String.valueOf(a));
        return b.toString();
    }

    /** As the host prints a translatable text, which the mod parses for the key. */
    @Override
    public String toString() {
        return "translation{key='" + key + "', args=" + java.util.Arrays.toString(args) + "}";
    }
}
