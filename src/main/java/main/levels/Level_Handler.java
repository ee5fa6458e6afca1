/*
 * Reads and writes the current level's map, a classpath text resource named from
 * Global.getGameLevel with one entity per line as type,childId,image,x,y. load parses each line
 * into addEntity, which builds a solid or non-solid entity in Levels.getLevel(). save writes the
 * entities back in the same field order. Both need the current level already stored in Levels.
 */
package main.levels;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.URISyntaxException;
import java.util.List;

import main.Global;
import main.entities.Entity;
import main.entities.NonSolidEntity;
import main.entities.SolidEntity;

/**
 * Controls the handling of entities within levels
 * Often with the ability to load and save levels
 */
public class Level_Handler {

	public static void load(){
		InputStream mapStream = getMapInputStream();
		if(mapStream != null){
			try(BufferedReader reader = new BufferedReader(new InputStreamReader(mapStream))){
				String mapLine = "";
				// Blank lines are skipped. A line such as "1,0,walls/wall_1.png,32,48" gives a
				// solid entity with child id 0 at (32, 48). A parse error stops reading the
				// remaining lines.
				while((mapLine = reader.readLine()) != null){
					if(!mapLine.isEmpty()){
						String fields[] = mapLine.split(",");
						addEntity(Integer.parseInt(fields[0]), Integer.parseInt(fields[1]), fields[2], Integer.parseInt(fields[3]), Integer.parseInt(fields[4]));
					}
				}
			} catch(Exception e){
				e.printStackTrace();
			}
		}
	}

	public static void save(){
		// The input stream is opened only to confirm that the map resource exists, and it is
		// closed before writing starts.
		InputStream mapStream = getMapInputStream();
		if(mapStream != null){
			try{
				mapStream.close();
				List<Entity> entities = Levels.getLevel().getEntities();
				// Writes to the file behind the resource URL, replacing its contents with the
				// current entity list.
				BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(getMapOutputStream()));
				for(int i = 0; i < entities.size(); i++){
					writer.write(entities.get(i).getEntityType() + "," + entities.get(i).getChildId() + "," + entities.get(i).getImageLocation() + "," + entities.get(i).getX() + "," + entities.get(i).getY());
					writer.newLine();
				}
				writer.close();
			} catch(Exception e){
				e.printStackTrace();
			}
		}
	}

	/**
	 * Type 1 gives a solid entity and type 2 a non-solid one; any other type adds nothing. In
	 * every case the interface is cleared and focus returns to the controller, which closes the
	 * editor prompt.
	 */
	public static void addEntity(int type, int child, String image, int x, int y){
		switch(type){
		case 1:
			Levels.getLevel().getEntities().add(new SolidEntity(x, y, image, child));
			break;
		case 2:
			Levels.getLevel().getEntities().add(new NonSolidEntity(x, y, image, child));
			break;
		}
		Global.setInterface(null);
		Global.setFocus(Global.Focus.CONTROLLER);
	}

	private static InputStream getMapInputStream(){
		// For example, level 2 reads "/main/levels/maps/Level_2.txt".
		return Level_Handler.class.getResourceAsStream("/main/levels/maps/Level_" + Global.getGameLevel() + ".txt");
	}

	private static OutputStream getMapOutputStream(){
		try{
			// Returns null when the resource URL cannot be turned into a writable file.
			return new FileOutputStream(new File(Level_Handler.class.getResource("/main/levels/maps/Level_" + Global.getGameLevel() + ".txt").toURI()));
		} catch(URISyntaxException e){
			return null;
		} catch(FileNotFoundException e){
			return null;
		}
	}

}
