// Stand-in for Minecraft's ScoreboardPlayerScore (class_267): one holder's score in one objective.
package net.minecraft;

public class class_267 {
    private final String playerName;
    private int score;

    public class_267(String playerName) { this.playerName = playerName; }

    public String getPlayerName() { return playerName; }

    public int getScore() { return score; }

    public void method_1128(int score) { this.score = score; }
}
