/*
 * Builds an in-game settings screen for the Rooms config with a slider for the EVENT room chance,
 * toggle buttons for blindness mode, team mode and friendly fire, and a close button. Each control
 * first writes its new value into RoomsConfig and then sends all four settings through
 * RoomsNetworkingClient.sendConfigUpdate, reading the three unchanged ones back from RoomsConfig.
 * The widgets form a 200-pixel-wide column centered horizontally, and each row sits 30 pixels
 * below the last, starting 70 above the vertical center. The friendly fire button's visibility
 * follows team mode and is refreshed after layout and after each team toggle.
 */
package com.belravik.rooms.client;

import com.belravik.rooms.config.RoomsConfig;

import net.minecraft.class_2561;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_7919;

public class CustomMenuScreen extends class_437 {
    /**
     * This is the screen to return to on close; it may be null, because RoomsModClient opens the
     * menu with a null parent.
     */
    private final class_437 parent;
    private class_357 eventChanceSlider;
    private class_4185 blindnessButton;
    private class_4185 teamModeButton;
    /**
     * This button is kept in a field so that updateFriendlyFireVisibility can reach it after the
     * screen is built.
     */
    private class_4185 friendlyFireButton;
    
    public CustomMenuScreen(class_437 parent) {
        super(class_2561.method_43470("Custom Menu"));
        this.parent = parent;
    }
    
    @Override
    protected void method_25426() {
        super.method_25426();
        
        // Positions come from the screen's current width and height each time this method runs, so
        // the column is recentered on every call.
        int centerX = this.field_22789 / 2;
        int centerY = this.field_22790 / 2;
        
        // Slider position 0..1 maps to a chance of 1..100 percent
        eventChanceSlider = new class_357(
            centerX - 100, centerY - 70, 200, 20,
            class_2561.method_43470("EVENT room chance: " + RoomsConfig.getEventRoomChance() + "%"),
            (RoomsConfig.getEventRoomChance() - 1) / 99.0
        ) {
            @Override
            protected void method_25346() {
                // This inverts the initial value mapping: a position of 0.5 gives Math.round(49.5)
                // = 50, plus 1 = 51 percent, and the ends 0.0 and 1.0 give 1 and 100.
                int percent = (int) Math.round(this.field_22753 * 99.0) + 1;
                this.method_25355(class_2561.method_43470("EVENT room chance: " + percent + "%"));
            }
            
            @Override
            protected void method_25344() {
                int percent = (int) Math.round(this.field_22753 * 99.0) + 1;
                // Unlike the label update above, this override is the one that changes RoomsConfig
                // and sends the new chance to the server.
                RoomsConfig.setEventRoomChance(percent);
                RoomsNetworkingClient.sendConfigUpdate(percent, RoomsConfig.isBlindnessMode(), RoomsConfig.isTeamMode(), RoomsConfig.isFriendlyFire());
            }
        };
        this.method_37063(eventChanceSlider);
        
        blindnessButton = class_4185.method_46430(
            class_2561.method_43470(RoomsConfig.isBlindnessMode() ? "§cBlindness mode: ON" : "§aBlindness mode: OFF"),
            button -> {
                // The new value comes from RoomsConfig rather than from the button label, so the
                // toggle follows whatever a CONFIG_SYNC packet last stored there.
                boolean newValue = !RoomsConfig.isBlindnessMode();
                RoomsConfig.setBlindnessMode(newValue);
                // It passes newValue directly and reads the other three settings from RoomsConfig,
                // so the packet carries the complete current state, not just the change.
                RoomsNetworkingClient.sendConfigUpdate(RoomsConfig.getEventRoomChance(), newValue, RoomsConfig.isTeamMode(), RoomsConfig.isFriendlyFire());
                button.method_25355(class_2561.method_43470(newValue ? "§cBlindness mode: ON" : "§aBlindness mode: OFF"));
                
                // Chat feedback needs both field_22787 and its field_1724; if either is null the
                // toggle is still applied and only the message is skipped.
                if (this.field_22787 != null && this.field_22787.field_1724 != null) {
                    this.field_22787.field_1724.method_7353(
                        class_2561.method_43470(newValue ? "§cBlindness mode enabled!" : "§aBlindness mode disabled!"),
                        false
                    );
                }
            }
        ).method_46434(centerX - 100, centerY - 40, 200, 20)
         .method_46436(class_7919.method_47407(class_2561.method_43470("Applies blindness effect\nDisables sprinting")))
         .method_46431();
        this.method_37063(blindnessButton);
        
        teamModeButton = class_4185.method_46430(
            class_2561.method_43470(RoomsConfig.isTeamMode() ? "§aTeam mode: ON" : "§cTeam mode: OFF"),
            button -> {
                boolean newValue = !RoomsConfig.isTeamMode();
                RoomsConfig.setTeamMode(newValue);
                RoomsNetworkingClient.sendConfigUpdate(RoomsConfig.getEventRoomChance(), RoomsConfig.isBlindnessMode(), newValue, RoomsConfig.isFriendlyFire());
                button.method_25355(class_2561.method_43470(newValue ? "§aTeam mode: ON" : "§cTeam mode: OFF"));
                
                if (this.field_22787 != null && this.field_22787.field_1724 != null) {
                    this.field_22787.field_1724.method_7353(
                        class_2561.method_43470(newValue ? 
                            "§aTeam mode enabled! Players will be divided into teams of 2." :
                            "§cTeam mode disabled! Free-for-all mode."),
                        false
                    );
                }
                
                // This runs after setTeamMode, so the friendly fire button appears or hides as
                // soon as team mode changes.
                updateFriendlyFireVisibility();
            }
        ).method_46434(centerX - 100, centerY - 10, 200, 20)
         .method_46436(class_7919.method_47407(class_2561.method_43470("Players are divided\ninto teams of 2\nTeammates cannot hurt each other")))
         .method_46431();
        this.method_37063(teamModeButton);
        
        friendlyFireButton = class_4185.method_46430(
            class_2561.method_43470(RoomsConfig.isFriendlyFire() ? "§cFriendly fire: ON" : "§aFriendly fire: OFF"),
            button -> {
                boolean newValue = !RoomsConfig.isFriendlyFire();
                RoomsConfig.setFriendlyFire(newValue);
                // This follows the same pattern as the other toggles: the changed value is passed
                // as computed, and the rest are read from RoomsConfig.
                RoomsNetworkingClient.sendConfigUpdate(RoomsConfig.getEventRoomChance(), RoomsConfig.isBlindnessMode(), RoomsConfig.isTeamMode(), newValue);
                button.method_25355(class_2561.method_43470(newValue ? "§cFriendly fire: ON" : "§aFriendly fire: OFF"));
                
                if (this.field_22787 != null && this.field_22787.field_1724 != null) {
                    this.field_22787.field_1724.method_7353(
                        class_2561.method_43470(newValue ? 
                            "§cFriendly fire enabled! You can damage teammates." :
                            "§aFriendly fire disabled! Teammates are protected."),
                        false
                    );
                }
            }
        ).method_46434(centerX - 100, centerY + 20, 200, 20)
         .method_46436(class_7919.method_47407(class_2561.method_43470("Allow damaging teammates\nOnly works in Team Mode")))
         .method_46431();
        this.method_37063(friendlyFireButton);
        
        class_4185 closeButton = class_4185.method_46430(
            class_2561.method_43470("Close"),
            button -> this.method_25419()
        ).method_46434(centerX - 100, centerY + 50, 200, 20).method_46431();
        this.method_37063(closeButton);
        
        // This must come after friendlyFireButton is assigned above, because an earlier call would
        // dereference a null field; it sets the initial visibility from the stored team mode.
        updateFriendlyFireVisibility();
    }
    
    // Friendly fire only matters in team mode, so the button is shown only then
    private void updateFriendlyFireVisibility() {
        friendlyFireButton.field_22764 = RoomsConfig.isTeamMode();
    }
    
    @Override
    public void method_25419() {
        // When the screen was opened from RoomsModClient, parent is null, so closing hands null to
        // method_1507.
        if (this.field_22787 != null) {
            this.field_22787.method_1507(parent);
        }
    }
    
    @Override
    public boolean method_25421() {
        return false;
    }
}
