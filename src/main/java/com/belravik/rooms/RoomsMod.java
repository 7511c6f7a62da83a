/*
 * Serves as the mod's common entry point: on initialization it registers the game's event handlers
 * one after another, printing a log line to standard output after each, then sets up the server
 * side of config networking. Commands are not registered at init time; instead a callback is added
 * to CommandRegistrationCallback, so the seven commands are attached to the dispatcher whenever
 * that event fires. Nothing in this file passes data between the handlers, and the order shown is
 * the order in which their own registrations are made.
 */
package com.belravik.rooms;

import com.belravik.rooms.command.EndGameCommand;
import com.belravik.rooms.command.JoinGameCommand;
import com.belravik.rooms.command.ListRoomsCommand;
import com.belravik.rooms.command.ResetPlayerCommand;
import com.belravik.rooms.command.ScoreCommand;
import com.belravik.rooms.command.StartGameCommand;
import com.belravik.rooms.command.TestStructureCommand;
import com.belravik.rooms.event.BlindnessModeHandler;
import com.belravik.rooms.event.ChestBreakHandler;
import com.belravik.rooms.event.DoorSoundHandler;
import com.belravik.rooms.event.FogHandler;
import com.belravik.rooms.event.LobbyReadyHandler;
import com.belravik.rooms.event.NametagHandler;
import com.belravik.rooms.event.PlayerDeathHandler;
import com.belravik.rooms.event.PlayerDisconnectHandler;
import com.belravik.rooms.event.ScoreboardHandler;
import com.belravik.rooms.event.SpectatorItemHandler;
import com.belravik.rooms.event.TntAutoIgniteHandler;
import com.belravik.rooms.event.TntMinecartHandler;
import com.belravik.rooms.event.WorldLoadHandler;
import com.belravik.rooms.game.EventHandler;
import com.belravik.rooms.network.RoomsNetworking;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

/**
 * Fabric finds this class through the ModInitializer interface and calls onInitialize at startup.
 */
public class RoomsMod implements ModInitializer {
    public static final String MOD_ID = "rooms";
    
    @Override
    public void onInitialize() {
        System.out.println("[Rooms] Initializing Rooms mod v1.0.0");
        
        WorldLoadHandler.register();
        System.out.println("[Rooms] World load handler enabled");
        
        DoorSoundHandler.register();
        System.out.println("[Rooms] Door sounds disabled");
        
        EventHandler.register();
        System.out.println("[Rooms] Event handlers registered");
        
        LobbyReadyHandler.register();
        System.out.println("[Rooms] Lobby system enabled");
        
        PlayerDeathHandler.register();
        System.out.println("[Rooms] PvP and score system enabled");
        
        PlayerDisconnectHandler.register();
        System.out.println("[Rooms] Player disconnect tracking enabled");
        
        ScoreboardHandler.register();
        System.out.println("[Rooms] Score display system enabled");
        
        SpectatorItemHandler.register();
        System.out.println("[Rooms] Spectator system enabled");
        
        ChestBreakHandler.register();
        System.out.println("[Rooms] Chest break system enabled");
        
        NametagHandler.register();
        System.out.println("[Rooms] Nametag hiding system enabled");
        
        TntAutoIgniteHandler.register();
        System.out.println("[Rooms] TNT auto-ignite system enabled");
        
        TntMinecartHandler.register();
        System.out.println("[Rooms] TNT minecart auto-ignite system enabled");
        
        FogHandler.register();
        System.out.println("[Rooms] Fog system enabled");
        
        BlindnessModeHandler.register();
        System.out.println("[Rooms] Blindness mode handler enabled");
        
        // This is the server half of config networking; the client only sends on
        // RoomsNetworking.UPDATE_CONFIG when ClientPlayNetworking.canSend reports that channel as
        // available.
        RoomsNetworking.registerServer();
        System.out.println("[Rooms] Config networking enabled");
                
        // The lambda runs when the command registration event fires, and it hands the dispatcher,
        // registry access and environment unchanged to each command's register method.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            StartGameCommand.register(dispatcher, registryAccess, environment);
            TestStructureCommand.register(dispatcher, registryAccess, environment);
            ListRoomsCommand.register(dispatcher, registryAccess, environment);
            ScoreCommand.register(dispatcher, registryAccess, environment);
            JoinGameCommand.register(dispatcher, registryAccess, environment);
            ResetPlayerCommand.register(dispatcher, registryAccess, environment);
            EndGameCommand.register(dispatcher, registryAccess, environment);
            // The listed command names are fixed text, not read from the registrations, so this
            // line must be edited by hand when a command is added or renamed.
            System.out.println("[Rooms] Commands registered: /startgame, /teststructure, /listrooms, /score, /joingame, /resetplayer, /endgame");
        });
    }
}
