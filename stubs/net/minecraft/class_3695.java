// Stand-in for Minecraft's Profiler; the game is not served here.
package net.minecraft;

public interface class_3695 {
}
