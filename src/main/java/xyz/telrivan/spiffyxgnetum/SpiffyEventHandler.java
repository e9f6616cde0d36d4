/*
 * Draws the SpiffyGui custom HUD at the start of each GUI render pass, and cancels individual
 * vanilla overlay layers that the user has marked hidden. onRenderGui lazily takes the shared
 * SpiffyGui instance and draws it only while the client option flag f_92062_ is false.
 * onRenderGuiOverlay runs once per overlay layer and compares the layer by identity against
 * vanilla overlay types. Layers tied to a named dummy element are checked through
 * VanillaHudElements.isHidden, while the vignette, frostbite, helmet, spyglass and portal layers
 * are checked through OverlayRemoverElement's per-type flags. Both methods are instance
 * subscribers, so an instance of this class must be registered on the event bus.
 */
package xyz.telrivan.spiffyxgnetum;

import com.mojang.blaze3d.systems.RenderSystem;

import de.keksuccino.spiffyhud.customization.SpiffyGui;
import de.keksuccino.spiffyhud.customization.VanillaHudElements;
import de.keksuccino.spiffyhud.customization.elements.overlayremover.OverlayRemoverElement;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class SpiffyEventHandler {
    /**
     * Stays null until the first render event, then holds the same SpiffyGui reference for the
     * life of this handler.
     */
    private SpiffyGui spiffyGui = null;

    /**
     * Renders the custom HUD (SpiffyGui) at the start of GUI rendering,
     * unless the GUI is hidden.
     */
    @SubscribeEvent
    public void onRenderGui(RenderGuiEvent.Pre event) {
        if (this.spiffyGui == null) {
            // Read on first use rather than at construction, so INSTANCE is only read once the
            // first GUI render arrives. After that it is never re-read, so a later change to
            // INSTANCE would not reach this field.
            this.spiffyGui = SpiffyGui.INSTANCE;
        }

        // When the f_92062_ flag is true, nothing is drawn and blend and depth-test state are left
        // untouched.
        if (!Minecraft.m_91087_().f_91066_.f_92062_) {
            // Mouse position far off-screen so no element counts as hovered
            this.spiffyGui.m_88315_(event.getGuiGraphics(), -10000000, -10000000, event.getPartialTick());
            // Re-enabled after the custom draw so the vanilla overlays that follow start with
            // blending and depth testing on, whatever state m_88315_ left behind.
            RenderSystem.enableBlend();
            RenderSystem.enableDepthTest();
        }
    }

    /**
     * Use highest priority so our decision to hide happens before other listeners run.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onRenderGuiOverlay(RenderGuiOverlayEvent.Pre event) {

        // We use the NamedGuiOverlay object to differentiate between layers
        NamedGuiOverlay overlay = event.getOverlay();


        // Layers are matched with == against each vanilla type's overlay object, so only those
        // exact registered instances match. A modded layer never matches and is never cancelled
        // here.
        if (overlay == VanillaGuiOverlay.TITLE_TEXT.type()) {
            // Each dummy id is the key VanillaHudElements uses for that vanilla element; a typo in
            // the string silently leaves the layer visible.
            if (VanillaHudElements.isHidden("spiffy_title_dummy")) {
                event.setCanceled(true);
                // Returning right after cancelling skips every remaining comparison for this
                // layer.
                return; // Stop processing, event is cancelled
            }
        }

        if (overlay == VanillaGuiOverlay.SUBTITLES.type()) {
            if (VanillaHudElements.isHidden("spiffy_subtitle_dummy")) {
                event.setCanceled(true);
                return;
            }
        }

        if (overlay == VanillaGuiOverlay.HOTBAR.type()) {
            if (VanillaHudElements.isHidden("spiffy_hotbar_dummy")) {
                event.setCanceled(true); // Stop processing, so the hotbar is not rendered
                return;
            }
        }

        if (overlay == VanillaGuiOverlay.JUMP_BAR.type()) {
            if (VanillaHudElements.isHidden("spiffy_jump_meter_dummy")) {
                event.setCanceled(true);
                return;
            }
        }

        if (overlay == VanillaGuiOverlay.EXPERIENCE_BAR.type()) {
            if (VanillaHudElements.isHidden("spiffy_experience_bar_dummy")) {
                event.setCanceled(true);
                return;
            }
        }

        if (overlay == VanillaGuiOverlay.ITEM_NAME.type()) {
            if (VanillaHudElements.isHidden("spiffy_selected_item_name_dummy")) {
                event.setCanceled(true);
                return;
            }
        }

        if (overlay == VanillaGuiOverlay.SCOREBOARD.type()) {
            if (VanillaHudElements.isHidden("spiffy_scoreboard_sidebar_dummy")) {
                event.setCanceled(true);
                return;
            }
        }

        if (overlay == VanillaGuiOverlay.FOOD_LEVEL.type()) {
            if (VanillaHudElements.isHidden("spiffy_food_bar_dummy")) {
                event.setCanceled(true);
                return;
            }
        }

        if (overlay == VanillaGuiOverlay.ARMOR_LEVEL.type()) {
            if (VanillaHudElements.isHidden("spiffy_armor_bar_dummy")) {
                event.setCanceled(true);
                return;
            }
        }

        if (overlay == VanillaGuiOverlay.AIR_LEVEL.type()) {
            if (VanillaHudElements.isHidden("spiffy_air_bar_dummy")) {
                event.setCanceled(true);
                return;
            }
        }

        if (overlay == VanillaGuiOverlay.MOUNT_HEALTH.type()) {
            if (VanillaHudElements.isHidden("spiffy_mount_health_bar_dummy")) {
                event.setCanceled(true);
                return;
            }
        }

        if (overlay == VanillaGuiOverlay.PLAYER_HEALTH.type()) {
            if (VanillaHudElements.isHidden("spiffy_health_bar_dummy")) {
                event.setCanceled(true);
                return;
            }
        }

        if (overlay == VanillaGuiOverlay.RECORD_OVERLAY.type()) {
            if (VanillaHudElements.isHidden("spiffy_overlay_message_dummy")) {
                event.setCanceled(true);
                return;
            }
        }

        if (overlay == VanillaGuiOverlay.CROSSHAIR.type()) {
            if (VanillaHudElements.isHidden("spiffy_crosshair_dummy")) {
                event.setCanceled(true);
                return;
            }
        }

        // Boss bars and potion icons follow the same pattern, each keyed by its own dummy id.
        if (overlay == VanillaGuiOverlay.BOSS_EVENT_PROGRESS.type()) {
            if (VanillaHudElements.isHidden("spiffy_boss_bars_dummy")) {
                event.setCanceled(true);
                return;
            }
        }

        if (overlay == VanillaGuiOverlay.POTION_ICONS.type()) {
            if (VanillaHudElements.isHidden("spiffy_effects_dummy")) {
                // Unlike the checks above, this branch does not return, so control falls through
                // into the overlay-remover checks. The cancel flag stays set because nothing below
                // clears it.
                event.setCanceled(true);
            }
        }

        //region Vanilla "Overlay Remover" element logic

        if (overlay == VanillaGuiOverlay.VIGNETTE.type()) {
            // These layers use OverlayRemoverElement's per-type hidden flags instead of dummy ids,
            // and none of these branches return early.
            if (OverlayRemoverElement.isOverlayTypeHidden(OverlayRemoverElement.OverlayType.VIGNETTE)) {
                event.setCanceled(true);
            }
        }

        if (overlay == VanillaGuiOverlay.FROSTBITE.type()) {
            // The layer and flag names differ: FROSTBITE is driven by the POWDER_SNOW type, so
            // renaming either side must keep this pairing.
            if (OverlayRemoverElement.isOverlayTypeHidden(OverlayRemoverElement.OverlayType.POWDER_SNOW)) {
                event.setCanceled(true);
            }
        }

        if (overlay == VanillaGuiOverlay.HELMET.type()) {
            // Likewise, the HELMET layer is driven by the PUMPKIN type.
            if (OverlayRemoverElement.isOverlayTypeHidden(OverlayRemoverElement.OverlayType.PUMPKIN)) {
                event.setCanceled(true);
            }
        }

        if (overlay == VanillaGuiOverlay.SPYGLASS.type()) {
            if (OverlayRemoverElement.isOverlayTypeHidden(OverlayRemoverElement.OverlayType.SPYGLASS)) {
                event.setCanceled(true);
            }
        }

        if (overlay == VanillaGuiOverlay.PORTAL.type()) {
            // The PORTAL layer has a matching PORTAL flag, and it is the last layer checked before
            // the method ends.
            if (OverlayRemoverElement.isOverlayTypeHidden(OverlayRemoverElement.OverlayType.PORTAL)) {
                event.setCanceled(true);
            }
        }
        //endregion
    }
}
