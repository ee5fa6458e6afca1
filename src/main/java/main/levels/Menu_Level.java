/*
 * Menu level that labels its MenuTrack entities by level number. The main menu (100) names the
 * first three tracks Start, Credits and Exit in list order, and the credits screen (101) names the
 * first track Main Menu.
 */
package main.levels;

import main.Global;
import main.controllers.Controller;
import main.entities.Entity;
import main.entities.MenuTrack;

public class Menu_Level extends Level {

	public Menu_Level(Controller control){
		super(control);
	}

	public void initEntities(){
		switch(Global.getGameLevel()){
		case 100:
			int i = 0;
			// Reads through Levels.getLevel(), so it sees the tracks that Levels added before
			// calling initEntities.
			for(Entity e : Levels.getLevel().getEntities()){
				if(e instanceof MenuTrack){
					switch(i){
					case 0:
						((MenuTrack)e).setLabel("Start");
						break;
					case 1:
						((MenuTrack)e).setLabel("Credits");
						break;
					case 2:
						((MenuTrack)e).setLabel("Exit");
						break;
					}
					i++;
				}
			}
			break;
		case 101:
			for(Entity e : Levels.getLevel().getEntities()){
				if(e instanceof MenuTrack){
					((MenuTrack)e).setLabel("Main Menu");
					// Only the first track is labelled; the break leaves the loop and not the
					// switch.
					break;
				}
			}
			break;
		}
	}

}
