// Stand-in for Minecraft's RecipeManager, the target of RecipeManagerMixin; the game is not served here.
package net.minecraft;

public class class_1863 {
}
