package com.belravik.rooms.room;

/**
 * Enum representing the class of a room.
 */
public enum RoomClass {
    START,      // Starting room with chest and loot
    SECONDARY,  // Regular room with torches
    EVENT,      // Special room with a loot chest
    STAIRCASE   // Room with a vertical shaft through floor and ceiling
}
