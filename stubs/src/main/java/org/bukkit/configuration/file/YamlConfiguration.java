package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.configuration.ConfigurationOptions;
import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for Bukkit's YAML configuration, read and written with SnakeYAML in UTF-8. */
public class YamlConfiguration extends ConfigurationSection {
	private final ConfigurationOptions options = new ConfigurationOptions();

	/** The file's configuration; empty when the file is missing or can't be read. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.exists()) {
			try {
				config.load(file);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return config;
	}

	public void load(File file) throws IOException {
		try (Reader reader = Files.newBufferedReader(file.toPath())) {
			load(reader);
		}
	}

	public void load(Reader reader) {
		values.clear();
		// Malformed YAML throws SnakeYAML's own exception here, and a top level that is not a map
		// is skipped, leaving this empty; Bukkit wraps both cases in
		// InvalidConfigurationException.
		Object data = new Yaml().load(reader);
		if (data instanceof Map) {
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) data).entrySet()) set(String.valueOf(entry.getKey()), entry.getValue());
		}
	}

	public void save(File file) throws IOException {
		DumperOptions dumperOptions = new DumperOptions();
		dumperOptions.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getAbsoluteFile().getParentFile().mkdirs();
		try (Writer writer = Files.newBufferedWriter(file.toPath())) {
			if (!values.isEmpty()) new Yaml(dumperOptions).dump(toMap(), writer);
		}
	}

	public ConfigurationOptions options() {
		return options;
	}
}
