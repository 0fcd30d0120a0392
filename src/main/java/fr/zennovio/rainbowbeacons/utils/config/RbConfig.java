/*
 * Wraps one YAML file under plugins/<name>/, relative to the working directory, and stores beacons
 * in it as a list of strings from RbSerializer.
 */
package fr.zennovio.rainbowbeacons.utils.config;

import fr.zennovio.rainbowbeacons.objects.RainbowBeacon;
import fr.zennovio.rainbowbeacons.utils.serializers.RbSerializer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class RbConfig {

	private File file;
	private FileConfiguration config;

	public RbConfig(String pluginName, String fileName) {
		file = new File("plugins/" + pluginName + "/" + fileName);
		// A missing file loads as an empty configuration, and nothing in the constructor creates
		// it.
		config = YamlConfiguration.loadConfiguration(file);
	}

	public void createConfig(String header) {
		// The header is set only for a file not yet on disk, and the next saveConfig writes it
		// out.
		if (!file.exists())
			config.options().header(header);
	}

	public void saveConfig() {
		try {
			config.save(file);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	public FileConfiguration getFileConfiguration() {
		return config;
	}

	public File getFile() {
		return file;
	}
	
	public void saveList(String path, List<RainbowBeacon> listToSave) {
		ArrayList<String> list = new ArrayList<String>();
		
		for (RainbowBeacon rb : listToSave) {
			list.add(RbSerializer.rainbowBeaconToString(rb));
		}
		
		// Replaces whatever was stored at the path with the whole new list, then writes the file
		// at once.
		getFileConfiguration().set(path, list);
		saveConfig();
	}
	
	@SuppressWarnings("unchecked")
	public void loadList(String listToLoadPath, List<RainbowBeacon> listToFill) {
		List<String> list = (List<String>) getFileConfiguration().getList(listToLoadPath);
		
		for (String string : list) {
			// Each RainbowBeacon built here also adds its block to RbUtils' block list.
			listToFill.add(RbSerializer.stringToRainbowBeacon(string));
		}
	}
	
	public void reload() {
		try {
			config.load(file);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
