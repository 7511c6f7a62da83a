/*
 * Keeps the game's switches as static state shared by every caller, starting with a 42% event room
 * chance and all three modes off. BlindnessModeHandler polls isBlindnessMode every tick, so a
 * change there takes effect on the next tick. Each setter stores the value and logs it.
 */
package com.belravik.rooms.config;

public class RoomsConfig {
    private static int eventRoomChance = 42;
    private static boolean blindnessMode = false;
    private static boolean teamMode = false;
    private static boolean friendlyFire = false;

    public static int getEventRoomChance() { return eventRoomChance; }
    public static void setEventRoomChance(int v) {
        // Clamps to 1..100 before storing and logging, so 0 or a negative value becomes 1 and 250
        // becomes 100.
        eventRoomChance = Math.max(1, Math.min(100, v));
        System.out.println("[Rooms] EVENT room chance changed to: " + eventRoomChance + "%");
    }

    public static boolean isTeamMode() { return teamMode; }
    public static void setTeamMode(boolean enabled) {
        teamMode = enabled;
        System.out.println("[Rooms] Team mode: " + (enabled ? "ENABLED" : "DISABLED"));
    }

    public static boolean isFriendlyFire() { return friendlyFire; }
    public static void setFriendlyFire(boolean enabled) {
        friendlyFire = enabled;
        System.out.println("[Rooms] Friendly fire: " + (enabled ? "ENABLED" : "DISABLED"));
    }

    public static boolean isBlindnessMode() { return blindnessMode; }
    public static void setBlindnessMode(boolean enabled) {
        blindnessMode = enabled;
        System.out.println("[Rooms] Blindness mode: " + (enabled ? "ENABLED" : "DISABLED"));
    }
}
