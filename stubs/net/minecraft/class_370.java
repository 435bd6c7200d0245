// Stand-in for the game's system toast.
package net.minecraft;

public class class_370 {
    /**
     * Never replaces a same-type toast, unlike the game.
     */
    public static void method_27024(class_374 manager, class_9037 type, class_2561 title, class_2561 description) {
        manager.add(title.getString() + ": " + description.getString());
    }

    public static class class_9037 {
        public static final class_9037 field_47588 = new class_9037();
    }
}
