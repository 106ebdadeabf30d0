/*
 * Target of the swapped bakedModel call, so its name and signature must match the hook exactly; it
 * asks the client's model manager for the location.
 */
package com.brarano.client.platform.fabric;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.resources.ResourceLocation;

/** {@code ClientPlatform} 的 Fabric 实现。 */
public final class ClientPlatformImpl {
    private ClientPlatformImpl() {}

    public static BakedModel bakedModel(ResourceLocation loc) {
        return Minecraft.getInstance().getModelManager().getModel(loc);
    }
}
