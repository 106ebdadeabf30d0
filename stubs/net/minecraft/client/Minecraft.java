// Stand-in for Minecraft's client: the one instance.
package net.minecraft.client;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.model.ModelManager;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer player;
    private final ModelManager models = new ModelManager();
    public static Minecraft getInstance() { return INSTANCE; }
    public ModelManager getModelManager() { return models; }
    public ItemRenderer getItemRenderer() { return new ItemRenderer(); }
    /**
     * The partial tick is always 0 here; Minecraft's timer gives the frame's fraction of a tick.
     */
    public DeltaTracker getTimer() { return runsNormally -> 0f; }
    public BlockEntityRenderDispatcher getBlockEntityRenderDispatcher() { return new BlockEntityRenderDispatcher(); }
    public EntityModelSet getEntityModels() { return new EntityModelSet(); }
}
