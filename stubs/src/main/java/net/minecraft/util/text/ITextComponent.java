// Stand-in for the host (Minecraft): ITextComponent (1.16), as the mod calls it; a 1.17+ Component so one text serves both.
package net.minecraft.util.text;

public interface ITextComponent extends net.minecraft.network.chat.Component {
}
