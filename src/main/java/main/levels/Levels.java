/*
 * Builds the current level from a number and keeps it in a static field that the rest of the game
 * reads through getLevel. setLevel records the number and resets the offsets and game state. It
 * then constructs the level with its controller at a starting position and calls initEntities,
 * which for map levels loads entities through Level_Handler.
 */
package main.levels;

import main.Global;
import main.controllers.Editor;
import main.controllers.Player;
import main.controllers.Selector;
import main.entities.MenuTrack;
import main.resources.Images;

/**
 * Holds all levels that can be controlled.
 */
public class Levels {

	public static Level level;

	public static Level getLevel(){
		return level;
	}

	public static void setLevel(int levelNumber){
		Global.setGameLevel(levelNumber);

		// These defaults are set before the switch; the editor and menu cases override Y_OFFSET to
		// 0, and the menus override the game state.
		Global.Y_OFFSET = 2;
		Global.TILE_OFFSET = 16;

		Global.setGameState(Global.GameState.GAME);
		switch(Global.getGameLevel()){
		case 1:
			level = new Level_Game(new Player(112, 208, Images.loadImage("characters/player_up.png")));
			Global.setLevelName("Shoppe");
			Global.addGlobalText("You enter the seemingly vacant bar...");
			break;
		case 2:
			level = new Level_Game(new Player(176, 176, Images.loadImage("characters/player_up.png")));
			Global.setLevelName("Barracks");
			break;
		case 3:
			level = new Level_Game(new Player(32, 176, Images.loadImage("characters/player_right.png")));
			Global.setLevelName("Dungeon");
			break;
		// Level 99 is the editor, with its cursor starting at the origin.
		case 99:
			level = new Level_Editor(new Editor(0, 0, Images.loadImage("walls/wall_1.png")));
			Global.Y_OFFSET = 0;
			break;
		case 100:
			level = new Menu_Level(new Selector(136, 160, Images.loadImage("gui/selector.png")));
			// Adds three tracks at y 160, 176 and 192, one per main-menu label, and the first
			// lines up with the selector's starting y of 160.
			for(int i = 1; i != 4; i++)
				level.addEntity(new MenuTrack(136, 144 + i*16));
			Global.Y_OFFSET = 0;
			Global.setGameState(Global.GameState.MENU);
			break;
		case 101:
			level = new Menu_Level(new Selector(118, 256, Images.loadImage("gui/selector.png")));
			level.addEntity(new MenuTrack(118, 256));
			Global.Y_OFFSET = 0;
			Global.setGameState(Global.GameState.CREDITS);
			break;
		default:
			break;
		}
		
		// Called after level is assigned, so initEntities reaches the new level through getLevel,
		// which Menu_Level relies on.
		level.initEntities();
	}

}
