// Stand-in for Minecraft's GUI drawing context; the renderer itself is not rebuilt.
package net.minecraft.client.gui;

public class GuiGraphics {
}
