// Stand-in for the game's entity: a type, a name and a position, its box a point there.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class class_1297 {
    private final class_1299 type;
    private final String name;
    private final UUID uuid;
    private double x, y, z;

    public class_1297(class_1299 type, String name, double x, double y, double z) {
        this.type = type;
        this.name = name;
        // Derived from the name, so equal names share a UUID; the game's entity UUIDs do not
        // follow from names.
        this.uuid = UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
        method_5814(x, y, z);
    }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public class_238 method_5829() {
        return new class_238(x, y, z, x, y, z);
    }

    public double method_5858(class_1297 other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }

    public class_1299 method_5864() {
        return type;
    }
}
