// Stand-in for the host (Forge): CreativeModeTabEvent, as the mod calls it.
package net.minecraftforge.event;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.eventbus.api.Event;

public class CreativeModeTabEvent extends Event {
    /** Fired on the mod bus; each call builds a tab and adds it to the host's list. */
    public static class Register extends CreativeModeTabEvent {
        private final Map<Object, CreativeModeTab> tabs;

        public Register(Map<Object, CreativeModeTab> tabs) {
            this.tabs = tabs;
        }

        public CreativeModeTab registerCreativeModeTab(ResourceLocation name, Consumer<CreativeModeTab.Builder> configurator) {
            CreativeModeTab.Builder builder = CreativeModeTab.builder();
            configurator.accept(builder);
            CreativeModeTab tab = builder.m_257652_();
            tabs.put(name, tab);
            return tab;
        }
    }

    /** Fired on the mod bus once per tab; the listeners add the tab's items. */
    public static class BuildContents extends CreativeModeTabEvent {
        private final CreativeModeTab tab;
        private final List<Object> entries = new ArrayList<>();

        public BuildContents(CreativeModeTab tab) {
            this.tab = tab;
        }

        public CreativeModeTab getTab() {
            return tab;
        }

        /** accept: adds an item (or anything that stands for one) to the tab. */
        public void m_246326_(Object item) {
            entries.add(item);
        }

        public List<Object> getEntries() {
            return entries;
        }
    }
}
