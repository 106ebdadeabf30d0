// Stand-in for Minecraft's ModelManager: a model exists where assets/<ns>/models/<path>.json does.
package net.minecraft.client.resources.model;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

public class ModelManager {
    private final BakedModel missing = new BakedModel() {};
    private final Map<ResourceLocation, BakedModel> baked = new HashMap<>();
    public BakedModel getMissingModel() { return missing; }
    public BakedModel getModel(ResourceLocation loc) {
        // Unlike Minecraft, models are looked up lazily by JSON presence and cached.
        return baked.computeIfAbsent(loc, l -> getClass().getResource("/assets/" + l.namespace() + "/models/" + l.path() + ".json") == null
                ? missing : new BakedModel() { public String toString() { return l.toString(); } });
    }
}
