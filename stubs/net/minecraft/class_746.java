// Stand-in for the client's own player.
package net.minecraft;

public class class_746 extends class_1657 {
    public class_746(class_1299 type, String name, double x, double y, double z) {
        super(type, name, x, y, z, false);
    }
}
