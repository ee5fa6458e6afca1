/*
 * Editor level that loads the current map's entities and then opens the sprite selector window
 * used to pick images for new ones.
 */
package main.levels;

import main.controllers.Editor;
import main.interfaces.Sprite_Selector;

public class Level_Editor extends Level {

	public Level_Editor(Editor control){
		super(control);
	}

	public void initEntities(){
		Level_Handler.load();
		new Sprite_Selector();
	}

}
