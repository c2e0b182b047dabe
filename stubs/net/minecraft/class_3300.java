// Stand-in for Minecraft's ResourceManager; the game is not served here.
package net.minecraft;

public interface class_3300 {
}
