// Stand-in for Minecraft's RecipeManager, the target of RecipeManagerMixin.
package net.minecraft;

public class class_1863 {
}
