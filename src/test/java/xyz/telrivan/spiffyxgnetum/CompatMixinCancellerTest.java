package xyz.telrivan.spiffyxgnetum;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bawnorton.mixinsquared.api.MixinCanceller;

import java.util.List;
import java.util.ServiceLoader;

import org.junit.jupiter.api.Test;

class CompatMixinCancellerTest {
    private static boolean cancelled(String mixin) {
        return ServiceLoader.load(MixinCanceller.class).stream()
                .anyMatch(c -> c.get().shouldCancel(List.of("net.minecraftforge.client.gui.overlay.ForgeGui"), mixin));
    }

    @Test
    void registeredCancellerCancelsOnlyMixinForgeGui() {
        assertTrue(cancelled("de.keksuccino.spiffyhud.mixin.mixins.forge.client.MixinForgeGui"));
        assertFalse(cancelled("de.keksuccino.spiffyhud.mixin.mixins.common.client.MixinGui"));
    }
}
