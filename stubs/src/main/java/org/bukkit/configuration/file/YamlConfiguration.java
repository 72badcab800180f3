// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {

	/**
	 * Keys are stored flat, so dotted paths do not nest as in Bukkit.
	 */
	private final Map<String, Object> values = new LinkedHashMap<>();

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration cfg = new YamlConfiguration();
		if (file.exists()) {
			try (InputStream in = new FileInputStream(file)) {
				cfg.values.putAll(new Yaml().<Map<String, Object>>load(in));
			} catch (IOException e) {
				System.err.println(e.getMessage());
			}
		}
		return cfg;
	}

	public String getString(String path) {
		Object value = values.get(path);
		return value == null ? null : value.toString();
	}

	public void set(String path, Object value) {
		values.put(path, value);
	}

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), new Yaml().dumpAsMap(values).getBytes(StandardCharsets.UTF_8));
	}

}
