// Stand-in for the game's player: a spectator flag, and a chat that prints what it is sent.
package net.minecraft;

public class class_1657 extends class_1297 {
    private final boolean spectator;
    /**
     * Not on the game's player: holds the last printed click command, which Main's click line
     * runs.
     */
    public String clickCommand;

    public class_1657(class_1299 type, String name, double x, double y, double z, boolean spectator) {
        super(type, name, x, y, z);
        this.spectator = spectator;
    }

    public boolean method_7325() {
        return spectator;
    }

    public void method_7353(class_2561 text, boolean overlay) {
        StringBuilder line = new StringBuilder("[chat] " + text.getString());
        appendClicks(text, line);
        System.out.println(line);
    }

    private void appendClicks(class_2561 text, StringBuilder line) {
        if (!(text instanceof class_5250 part)) return;
        if (part.style.click() instanceof class_2558.class_10609 run) {
            clickCommand = run.command();
            line.append("  [click runs ").append(run.command()).append(']');
        }
        part.siblings.forEach(sibling -> appendClicks(sibling, line));
    }
}
