package com.belravik.rooms.room;

/**
 * Which neighbouring grid cells of a room hold a room too.
 */
public class RoomConnections {
    public final boolean north;
    public final boolean south;
    public final boolean west;
    public final boolean east;
    public final boolean up;
    public final boolean down;

    public RoomConnections(boolean north, boolean south, boolean west, boolean east, boolean up, boolean down) {
        this.north = north;
        this.south = south;
        this.west = west;
        this.east = east;
        this.up = up;
        this.down = down;
    }
}
