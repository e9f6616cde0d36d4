/*
 * Checks that the MixinCanceller found through ServiceLoader cancels Spiffy HUD's Forge GUI mixin
 * and leaves its common GUI mixin applied.
 */
package xyz.telrivan.spiffyxgnetum;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import example.HudFrame;

import org.junit.jupiter.api.Test;

class CompatMixinCancellerTest {
    @Test
    void registeredCancellerCancelsOnlyMixinForgeGui() {
        assertTrue(HudFrame.isCancelled("de.keksuccino.spiffyhud.mixin.mixins.forge.client.MixinForgeGui"));
        assertFalse(HudFrame.isCancelled("de.keksuccino.spiffyhud.mixin.mixins.common.client.MixinGui"));
    }
}
