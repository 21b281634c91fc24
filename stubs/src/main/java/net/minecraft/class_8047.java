// Stand-in for the game's ForgingSlotsManager.
package net.minecraft;

public class class_8047 {
}
