/*
 * Makes MixinSquared cancel Spiffy HUD's Forge GUI mixin, matched by its exact class name,
 * whatever classes it targets.
 */
package xyz.telrivan.spiffyxgnetum;

import com.bawnorton.mixinsquared.api.MixinCanceller;

import java.util.List;

public class CompatMixinCanceller implements MixinCanceller {
    @Override
    public boolean shouldCancel(List<String> targetClassNames, String mixinClassName) {
        return mixinClassName.equals("de.keksuccino.spiffyhud.mixin.mixins.forge.client.MixinForgeGui");
    }
}
