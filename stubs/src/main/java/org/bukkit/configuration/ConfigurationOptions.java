package org.bukkit.configuration;

/** Stand-in for a configuration's options: whether defaults are copied, which is never set here. */
public class ConfigurationOptions {
	private boolean copyDefaults;

	public boolean copyDefaults() {
		return copyDefaults;
	}
}
