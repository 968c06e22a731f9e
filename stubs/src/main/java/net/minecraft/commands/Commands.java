// Stand-in for the host (Minecraft): Commands, the server's command runner, as the mod calls it. It runs the
// commands the mod sends: tellraw, say, kill, tp/teleport, setblock, execute (as/at/positioned ... run) and
// particle (nothing to draw); any other command fails (returns 0), as an unknown command does.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class Commands {
    /** Every command run, in order, as it was given. */
    private final List<String> history = new ArrayList<>();

    public Commands() {
    }

    /** performPrefixedCommand */
    public int m_230957_(CommandSourceStack source, String command) {
        return m_82117_(source, command.startsWith("/") ? command.substring(1) : command);
    }

    /** performCommand: the number of things the command acted on; 0 where it failed */
    public int m_82117_(CommandSourceStack source, String command) {
        history.add(command);
        // Only the cancel flag is read here. Forge also rethrows an exception a listener set on
        // the event, and it runs the parse results the event holds afterwards, which a listener
        // may have replaced.
        if (net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.CommandEvent(new com.mojang.brigadier.ParseResults<>(
                new com.mojang.brigadier.context.CommandContextBuilder<>(source), new com.mojang.brigadier.StringReader(command)))))
            return 0;
        try {
            return run(source, command.trim());
        } catch (RuntimeException e) {
            source.m_81352_(Component.m_237113_(String.valueOf(e.getMessage())));
            return 0;
        }
    }

    protected int run(CommandSourceStack src, String command) {
        Reader r = new Reader(command);
        String name = r.word();
        switch (name) {
            case "tellraw": {
                List<Entity> targets = select(src, r.word());
                Component message = TextJson.parse(r.rest());
                int n = 0;
                for (Entity e : targets) if (e instanceof Player p) { p.m_213846_(message); n++; }
                return n;
            }
            case "say": {
                // Only players in the source's level hear this, while Minecraft's say reaches
                // every player on the server.
                Component message = Component.m_237113_("[" + src.m_81368_() + "] " + r.rest());
                int n = 0;
                for (Player p : players(src)) { p.m_213846_(message); n++; }
                return n;
            }
            case "kill": {
                List<Entity> targets = r.atEnd() ? single(src) : select(src, r.word());
                for (Entity e : targets) e.m_6074_();
                return targets.size();
            }
            case "tp":
            case "teleport": {
                List<String> args = r.words();
                if (args.isEmpty()) return 0;
                List<Entity> targets;
                List<String> dest;
                if (args.size() == 1 || args.size() == 3) {
                    targets = single(src);
                    dest = args;
                } else {
                    targets = select(src, args.get(0));
                    dest = args.subList(1, args.size());
                }
                Vec3 to;
                if (dest.size() == 1) {
                    List<Entity> d = select(src, dest.get(0));
                    if (d.isEmpty()) return 0;
                    to = d.get(0).m_20182_();
                } else {
                    to = coordinates(src, dest.get(0), dest.get(1), dest.get(2));
                }
                // Words after the three coordinates, yaw and pitch, are ignored, so only the
                // position changes. Minecraft's teleport also turns the targets, to the given
                // angles or to the destination entity's facing.
                for (Entity e : targets) e.m_6021_(to.f_82479_, to.f_82480_, to.f_82481_);
                return targets.size();
            }
            case "execute":
                return execute(src, r);
            case "setblock": {
                Vec3 at = coordinates(src, r.word(), r.word(), r.word());
                net.minecraft.world.level.block.state.BlockState state = blockState(r.word());
                Level level = src.m_81372_();
                if (state == null || level == null) return 0;
                net.minecraft.core.BlockPos pos = new net.minecraft.core.BlockPos((int) Math.floor(at.f_82479_), (int) Math.floor(at.f_82480_), (int) Math.floor(at.f_82481_));
                return level.m_7731_(pos, state, 3) ? 1 : 0;
            }
            // Nothing is spawned or sent and no argument is read, whereas Minecraft sends the
            // particles to nearby players.
            case "particle":
                return 1;
            // An unknown command gives 0 without a message here; Minecraft sends the source an
            // unknown-command failure.
            default:
                return 0;
        }
    }

    private int execute(CommandSourceStack src, Reader r) {
        List<CommandSourceStack> sources = new ArrayList<>(List.of(src));
        while (!r.atEnd()) {
            String sub = r.word();
            switch (sub) {
                case "as": {
                    String sel = r.word();
                    List<CommandSourceStack> next = new ArrayList<>();
                    for (CommandSourceStack s : sources) for (Entity e : select(s, sel)) next.add(s.m_81329_(e));
                    sources = next;
                    break;
                }
                case "at": {
                    String sel = r.word();
                    List<CommandSourceStack> next = new ArrayList<>();
                    // Position and rotation move to the entity, but the level stays the source's,
                    // unlike Minecraft's execute at, which also moves to the entity's level.
                    for (CommandSourceStack s : sources) for (Entity e : select(s, sel))
                        next.add(s.m_81348_(e.m_20182_()).m_81346_(new Vec2(e.m_146909_(), e.m_146908_())));
                    sources = next;
                    break;
                }
                case "positioned": {
                    String x = r.word(), y = r.word(), z = r.word();
                    List<CommandSourceStack> next = new ArrayList<>();
                    for (CommandSourceStack s : sources) next.add(s.m_81348_(coordinates(s, x, y, z)));
                    sources = next;
                    break;
                }
                case "run": {
                    String rest = r.rest();
                    int n = 0;
                    for (CommandSourceStack s : sources) n += run(s, rest);
                    return n;
                }
                // Any other subcommand, such as if, unless, store, facing or in, makes the whole
                // command give 0 here, though Minecraft runs them.
                default:
                    return 0;
            }
        }
        // Without run, the number of forked sources comes back as the result, where Minecraft
        // rejects the command as incomplete.
        return sources.size();
    }

    /** A block state written as id[name=value,...], the block found in the block registry; null where unknown. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected static net.minecraft.world.level.block.state.BlockState blockState(String text) {
        int open = text.indexOf('[');
        String id = open < 0 ? text : text.substring(0, open);
        Object block = net.minecraftforge.registries.ForgeRegistries.BLOCKS.getValue(id.contains(":") ? id : "minecraft:" + id);
        if (!(block instanceof net.minecraft.world.level.block.Block b)) return null;
        net.minecraft.world.level.block.state.BlockState state = b.m_49966_();
        if (open >= 0) {
            for (String pair : text.substring(open + 1, text.lastIndexOf(']')).split(",")) {
                int eq = pair.indexOf('=');
                if (eq <= 0) continue;
                net.minecraft.world.level.block.state.properties.Property p = b.m_49965_().m_61081_(pair.substring(0, eq).trim());
                if (p == null) return null;
                java.util.Optional<Comparable> v = p.m_6215_(pair.substring(eq + 1).trim());
                if (v.isEmpty()) return null;
                state = state.m_61124_(p, v.get());
            }
        }
        return state;
    }

    // ---- targets ----
    private static List<Entity> single(CommandSourceStack src) {
        return src.m_81373_() == null ? List.of() : List.of(src.m_81373_());
    }

    protected static List<Player> players(CommandSourceStack src) {
        List<Player> l = new ArrayList<>();
        Level level = src.m_81372_();
        if (level != null) l.addAll(level.m_6907_());
        return l;
    }

    protected static List<Entity> entities(CommandSourceStack src) {
        Set<Entity> all = new LinkedHashSet<>();
        Level level = src.m_81372_();
        if (level != null) {
            all.addAll(level.getAllEntities());
            all.addAll(level.m_6907_());
        }
        all.removeIf(Entity::m_213877_);
        return new ArrayList<>(all);
    }

    /** The entities a selector (@p, @a, @e, @s, @r with arguments) or a player name picks. */
    protected static List<Entity> select(CommandSourceStack src, String selector) {
        if (!selector.startsWith("@")) {
            List<Entity> l = new ArrayList<>();
            for (Player p : players(src)) if (p.m_36316_().getName().equals(selector)) l.add(p);
            return l;
        }
        char kind = selector.length() > 1 ? selector.charAt(1) : 'e';
        Map<String, String> args = new java.util.LinkedHashMap<>();
        int open = selector.indexOf('[');
        if (open >= 0) {
            for (String a : selector.substring(open + 1, selector.lastIndexOf(']')).split(",")) {
                int eq = a.indexOf('=');
                // Any other argument, such as name, x or scores, is kept but never applied, so it
                // filters nothing. Minecraft applies it or rejects an unknown one.
                if (eq > 0) args.put(a.substring(0, eq).trim(), a.substring(eq + 1).trim());
            }
        }
        List<Entity> l = new ArrayList<>();
        switch (kind) {
            case 's': l.addAll(single(src)); break;
            case 'p': case 'a': case 'r': l.addAll(players(src)); break;
            default: l.addAll(entities(src));
        }
        Vec3 pos = src.m_81371_();
        String type = args.get("type");
        if (type != null) {
            boolean not = type.startsWith("!");
            String id = id(not ? type.substring(1) : type);
            l.removeIf(e -> id.equals(id(String.valueOf(e.m_6095_()))) == not);
        }
        String tag = args.get("tag");
        if (tag != null) {
            boolean not = tag.startsWith("!");
            String t = not ? tag.substring(1) : tag;
            l.removeIf(e -> e.m_19880_().contains(t) == not);
        }
        String distance = args.get("distance");
        if (distance != null && pos != null) {
            double[] range = range(distance);
            l.removeIf(e -> {
                double d = Math.sqrt(e.m_20238_(pos));
                return d < range[0] || d > range[1];
            });
        }
        String sort = args.getOrDefault("sort", kind == 'p' ? "nearest" : kind == 'r' ? "random" : "arbitrary");
        if (pos != null && sort.equals("nearest")) l.sort(Comparator.comparingDouble(e -> e.m_20238_(pos)));
        else if (pos != null && sort.equals("furthest")) l.sort(Comparator.comparingDouble(e -> -e.m_20238_(pos)));
        else if (sort.equals("random")) java.util.Collections.shuffle(l);
        int limit = args.containsKey("limit") ? Integer.parseInt(args.get("limit")) : (kind == 'p' || kind == 'r') ? 1 : Integer.MAX_VALUE;
        return l.size() > limit ? new ArrayList<>(l.subList(0, limit)) : l;
    }

    private static String id(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        return n.contains(":") ? n : "minecraft:" + n;
    }

    private static double[] range(String s) {
        int dots = s.indexOf("..");
        if (dots < 0) { double v = Double.parseDouble(s); return new double[] {v, v}; }
        String lo = s.substring(0, dots), hi = s.substring(dots + 2);
        return new double[] {lo.isEmpty() ? 0 : Double.parseDouble(lo), hi.isEmpty() ? Double.MAX_VALUE : Double.parseDouble(hi)};
    }

    /** Absolute, relative (~) or local (^) coordinates from the source's position and rotation. */
    protected static Vec3 coordinates(CommandSourceStack src, String xs, String ys, String zs) {
        Vec3 pos = src.m_81371_() == null ? new Vec3(0, 0, 0) : src.m_81371_();
        if (xs.startsWith("^")) {
            double left = num(xs.substring(1)), up = num(ys.substring(1)), forwards = num(zs.substring(1));
            Vec2 rot = src.m_81376_() == null ? Vec2.f_82462_ : src.m_81376_();
            double cosYaw = Math.cos((rot.f_82471_ + 90.0F) * Math.PI / 180.0), sinYaw = Math.sin((rot.f_82471_ + 90.0F) * Math.PI / 180.0);
            double cosPitch = Math.cos(-rot.f_82470_ * Math.PI / 180.0), sinPitch = Math.sin(-rot.f_82470_ * Math.PI / 180.0);
            double cosUpPitch = Math.cos((-rot.f_82470_ + 90.0F) * Math.PI / 180.0), sinUpPitch = Math.sin((-rot.f_82470_ + 90.0F) * Math.PI / 180.0);
            double[] fw = {cosYaw * cosPitch, sinPitch, sinYaw * cosPitch};
            double[] upv = {cosYaw * cosUpPitch, sinUpPitch, sinYaw * cosUpPitch};
            double[] lf = {-(fw[1] * upv[2] - fw[2] * upv[1]), -(fw[2] * upv[0] - fw[0] * upv[2]), -(fw[0] * upv[1] - fw[1] * upv[0])};
            return new Vec3(pos.f_82479_ + fw[0] * forwards + upv[0] * up + lf[0] * left,
                    pos.f_82480_ + fw[1] * forwards + upv[1] * up + lf[1] * left,
                    pos.f_82481_ + fw[2] * forwards + upv[2] * up + lf[2] * left);
        }
        return new Vec3(coord(xs, pos.f_82479_), coord(ys, pos.f_82480_), coord(zs, pos.f_82481_));
    }

    /**
     * An absolute whole number is taken as written, so tp 10 64 10 lands at 10, 64, 10 here.
     * Minecraft's position argument centers whole x and z values, giving 10.5, 64, 10.5 there.
     */
    private static double coord(String s, double base) {
        return s.startsWith("~") ? base + num(s.substring(1)) : Double.parseDouble(s);
    }

    private static double num(String s) { return s.isEmpty() ? 0 : Double.parseDouble(s); }

    /** Splits a command into words, keeping a bracketed selector whole. */
    private static final class Reader {
        private final String s;
        private int i;

        Reader(String s) { this.s = s; }

        boolean atEnd() { skip(); return i >= s.length(); }

        private void skip() { while (i < s.length() && s.charAt(i) == ' ') i++; }

        String word() {
            skip();
            int start = i, depth = 0;
            while (i < s.length()) {
                char c = s.charAt(i);
                if (c == '[') depth++;
                else if (c == ']') depth--;
                else if (c == ' ' && depth <= 0) break;
                i++;
            }
            return s.substring(start, i);
        }

        List<String> words() {
            List<String> l = new ArrayList<>();
            while (!atEnd()) l.add(word());
            return l;
        }

        String rest() { skip(); String r = s.substring(Math.min(i, s.length())); i = s.length(); return r; }
    }

    /** Reads a text in the JSON form tellraw takes: a string, an object (text, translate, with, color, extra) or a list. */
    static final class TextJson {
        private final String s;
        private int i;

        private TextJson(String s) { this.s = s; }

        static Component parse(String json) {
            return toComponent(new TextJson(json.trim()).value());
        }

        @SuppressWarnings("unchecked")
        private static MutableComponent toComponent(Object v) {
            if (v instanceof String str) return Component.m_237113_(str);
            // Every element becomes a sibling of an empty component here. Minecraft makes the
            // first element the parent and appends the rest to it, so they inherit its style.
            if (v instanceof List<?> list) {
                MutableComponent c = Component.m_237119_();
                for (Object o : list) c.m_7220_(toComponent(o));
                return c;
            }
            if (v instanceof Map<?, ?> m) {
                Map<String, Object> map = (Map<String, Object>) m;
                MutableComponent c;
                if (map.containsKey("translate")) {
                    List<Object> with = new ArrayList<>();
                    if (map.get("with") instanceof List<?> w) for (Object o : w) with.add(toComponent(o));
                    c = Component.m_237110_(String.valueOf(map.get("translate")), with.toArray());
                } else {
                    c = Component.m_237113_(map.containsKey("text") ? String.valueOf(map.get("text")) : "");
                }
                // Keys other than text, translate, with, color and extra, such as bold, italic or
                // clickEvent, are ignored; Minecraft's text serializer applies them.
                if (map.get("color") != null) c.m_130940_(map.get("color"));
                if (map.get("extra") instanceof List<?> extra) for (Object o : extra) c.m_7220_(toComponent(o));
                return c;
            }
            return Component.m_237113_(String.valueOf(v));
        }

        private void skip() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; }

        private Object value() {
            skip();
            if (i >= s.length()) return "";
            char c = s.charAt(i);
            if (c == '"') return string();
            if (c == '{') {
                Map<String, Object> m = new java.util.LinkedHashMap<>();
                i++;
                skip();
                if (s.charAt(i) == '}') { i++; return m; }
                while (true) {
                    skip();
                    String key = string();
                    skip();
                    i++; // ':'
                    m.put(key, value());
                    skip();
                    char d = s.charAt(i++);
                    if (d == '}') return m;
                }
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                skip();
                if (s.charAt(i) == ']') { i++; return l; }
                while (true) {
                    l.add(value());
                    skip();
                    char d = s.charAt(i++);
                    if (d == ']') return l;
                }
            }
            int start = i;
            while (i < s.length() && ",}] \t\n".indexOf(s.charAt(i)) < 0) i++;
            String word = s.substring(start, i);
            return word.equals("null") ? null : word;
        }

        private String string() {
            StringBuilder b = new StringBuilder();
            i++; // opening quote
            while (i < s.length()) {
                char c = s.charAt(i++);
                if (c == '"') break;
                if (c == '\\' && i < s.length()) {
                    char e = s.charAt(i++);
                    switch (e) {
                        case 'n': b.append('\n'); break;
                        case 't': b.append('\t'); break;
                        case 'u': b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                        default: b.append(e);
                    }
                } else {
                    b.append(c);
                }
            }
            return b.toString();
        }
    }
}
