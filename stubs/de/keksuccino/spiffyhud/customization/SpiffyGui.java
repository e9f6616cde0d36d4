// Stand-in for Spiffy HUD's custom HUD: records each draw instead of rendering it.
package de.keksuccino.spiffyhud.customization;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;

public class SpiffyGui {
    public static final SpiffyGui INSTANCE = new SpiffyGui();

    public record Draw(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {}

    public final List<Draw> draws = new ArrayList<>();

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        draws.add(new Draw(graphics, mouseX, mouseY, partialTick));
    }
}
