// Stand-in for the game client (Minecraft), which is not served here.
package net.minecraft;

import java.io.File;

public class class_310 {
    private static class_310 instance;
    public final File field_1697;
    /**
     * Starts null; the game creates options with the client.
     */
    public class_315 field_1690;
    public class_638 field_1687;
    public class_746 field_1724;
    private final class_374 toasts = new class_374();

    public class_310(File gameDir) {
        field_1697 = gameDir;
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_374 method_1566() {
        return toasts;
    }
}
