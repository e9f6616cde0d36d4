/*
 * Tests the mod class, built once, by posting Forge HUD render events and checking what it drew,
 * which render flags it set and which vanilla overlays it cancelled. Layouts, the hide-GUI flag
 * and the render flags are static and shared across tests, so reset clears them before each test.
 */
package xyz.telrivan.spiffyxgnetum;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.systems.RenderSystem;

import de.keksuccino.spiffyhud.customization.SpiffyGui;
import de.keksuccino.spiffyhud.customization.VanillaHudElements;
import de.keksuccino.spiffyhud.customization.elements.overlayremover.OverlayRemoverElement;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SpiffyXGnetumTest {
    @BeforeAll
    static void load() {
        new SpiffyXGnetum();
    }

    @BeforeEach
    void reset() {
        SpiffyGui.INSTANCE.draws.clear();
        VanillaHudElements.HIDDEN.clear();
        OverlayRemoverElement.HIDDEN.clear();
        // Needed because the first test sets the hide-GUI flag on the single static Minecraft
        // instance.
        Minecraft.m_91087_().f_91066_.f_92062_ = false;
        RenderSystem.blend = false;
        RenderSystem.depthTest = false;
    }

    @Test
    void loadsAndDrawsTheHudUnlessTheGuiIsHidden() throws Exception {
        // Checks that the modId in the class's @Mod annotation appears in the packaged mods.toml,
        // which is the match HudFrame.loadMod uses to find the mod.
        try (InputStream toml = getClass().getResourceAsStream("/META-INF/mods.toml")) {
            String text = new String(toml.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(text.contains("modId=\"" + SpiffyXGnetum.class.getAnnotation(Mod.class).value() + "\""));
        }

        GuiGraphics graphics = new GuiGraphics();
        MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Pre(graphics, 0.25f));
        // Exactly one draw, carrying the event's graphics and partial tick and -10000000 for both
        // mouse coordinates.
        assertEquals(List.of(new SpiffyGui.Draw(graphics, -10000000, -10000000, 0.25f)), SpiffyGui.INSTANCE.draws);
        assertTrue(RenderSystem.blend && RenderSystem.depthTest);

        reset();
        Minecraft.m_91087_().f_91066_.f_92062_ = true;
        MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Pre(graphics, 0.25f));
        // With the GUI hidden, nothing is drawn and neither blend nor depth test is turned on.
        assertEquals(List.of(), SpiffyGui.INSTANCE.draws);
        assertFalse(RenderSystem.blend || RenderSystem.depthTest);
    }

    /**
     * Posts a Pre event for each stubbed vanilla overlay and returns, in enum order, those that
     * ended cancelled.
     */
    private static List<VanillaGuiOverlay> cancelled() {
        List<VanillaGuiOverlay> cancelled = new ArrayList<>();
        for (VanillaGuiOverlay overlay : VanillaGuiOverlay.values()) {
            if (MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Pre(overlay.type()))) cancelled.add(overlay);
        }
        return cancelled;
    }

    @Test
    void cancelsOnlyTheOverlaysTheLayoutHides() {
        assertEquals(List.of(), cancelled());

        VanillaHudElements.HIDDEN.add("spiffy_hotbar_dummy");
        assertEquals(List.of(VanillaGuiOverlay.HOTBAR), cancelled());

        reset();
        OverlayRemoverElement.HIDDEN.add(OverlayRemoverElement.OverlayType.POWDER_SNOW);
        // POWDER_SNOW in the overlay remover cancels FROSTBITE; reset removed the hotbar id first,
        // so HOTBAR no longer appears.
        assertEquals(List.of(VanillaGuiOverlay.FROSTBITE), cancelled());

        // An overlay outside VanillaGuiOverlay, such as chat_panel, stays uncancelled even while
        // the powder-snow layout is set.
        NamedGuiOverlay chat = new NamedGuiOverlay(new ResourceLocation("minecraft", "chat_panel"));
        assertFalse(MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Pre(chat)));
    }
}
