/*
 * Client hooks whose @ExpectPlatform bodies only throw AssertionError until the build swap
 * rewrites them to call the fabric ClientPlatformImpl method with the same signature.
 */
package com.brarano.client.platform;

import dev.architectury.injectables.annotations.ExpectPlatform;

import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.resources.ResourceLocation;

/** 客户端平台钩子;具体实现由各平台提供。 */
public final class ClientPlatform {
    private ClientPlatform() {}

    /** 按位置取烘焙模型。 */
    @ExpectPlatform
    public static BakedModel bakedModel(ResourceLocation loc) {
        throw new AssertionError();
    }
}
