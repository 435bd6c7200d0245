// Stand-in for the game's entity type; its id is kept by the registry in class_7923.
package net.minecraft;

public class class_1299 {
}
