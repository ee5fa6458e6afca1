/*
 * Playable level that loads the current map and then gives every entity whose image path contains
 * "fog" the black tile image.
 */
package main.levels;

import main.controllers.Controller;
import main.entities.Entity;

public class Level_Game extends Level {

	public Level_Game(Controller control){
		super(control);
	}

	public void initEntities(){
		Level_Handler.load();

		//Change fog entities to black tiles:
		for(Entity e : entities){
			// Runs after load, so it sees every entity the map file added.
			if(e.getImageLocation().contains("fog")){
				e.updateImage("tiles/blacktile.png");
			}
		}
	}

}
