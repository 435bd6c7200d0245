// Stand-in for the game's text style: only its click event.
package net.minecraft;

public record class_2583(class_2558 click) {
    public static final class_2583 field_24360 = new class_2583(null);

    public class_2583 method_10958(class_2558 click) {
        return new class_2583(click);
    }
}
