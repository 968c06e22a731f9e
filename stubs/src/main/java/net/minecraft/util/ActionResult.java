// Stand-in for the host (Minecraft): ActionResult (1.16), as the mod calls it.
package net.minecraft.util;

public class ActionResult<T> {
    private final ActionResultType type;
    private final T result;

    public ActionResult(ActionResultType type, T result) {
        this.type = type;
        this.result = result;
    }

    public static <T> ActionResult<T> func_226250_c_(T o) { return new ActionResult<>(ActionResultType.PASS, o); }

    /** getType */
    public ActionResultType func_188397_a() { return type; }
    /** getResult */
    public T func_188398_b() { return result; }
}
